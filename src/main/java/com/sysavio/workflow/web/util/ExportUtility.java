/*
 * Builds Excel exports of table data. The overloads resolve a table definition, then gather header
 * labels, accessor names and parameter values from its columns into three parallel arrays. These
 * go to the report writer with the form's sort column and optional filters. Overloads without a
 * filters argument pass null filters, and those taking a config file look the table up by the
 * tableName request parameter. Any failure inside the final overload is logged and reported as
 * false instead of propagating.
 */
package com.sysavio.workflow.web.util;

import com.n2bb.web.util.ReportWriter;
import com.sysavio.workflow.web.formbeans.BaseForm;
import com.sysavio.workflow.web.table.Column;
import com.sysavio.workflow.web.table.Table;
import com.sysavio.workflow.web.table.TableConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

public class ExportUtility 
{
    private static final Logger log = Logger.getLogger(ExportUtility.class);
    private static final String DEFAULT_HEADER = "Default"; 
    
    public boolean exportDataToExcel(HttpServletRequest request,
			HttpServletResponse response, BaseForm baseForm, Collection<?> dataBeans, File configFile, String propertiesFileName)
    {
    	
    	return exportDataToExcel(request, response, baseForm, dataBeans, (String[][])null,configFile,propertiesFileName);
    }

    public boolean exportDataToExcel(HttpServletRequest request,
			HttpServletResponse response, BaseForm baseForm, Collection<?> dataBeans, String[][] filters, File configFile, String propertiesFileName)
    { 
    	// A missing tableName parameter falls back to a fixed name, so the lookup still runs
    	// instead of the request being rejected.
    	String tableName = request.getParameter("tableName") == null ? "NO TABLE FOUND": request.getParameter("tableName");
		Table table = TableConfig.getInstance().getTable(tableName,configFile);
		return exportDataToExcel(request, response, table, baseForm, dataBeans,filters,propertiesFileName);
    	
    }
    
    public boolean exportDataToExcel(HttpServletRequest request,
  			HttpServletResponse response, Table table, BaseForm baseForm, Collection<?> dataBeans,String propertiesFileName){

    	return exportDataToExcel(request, response, table, baseForm, dataBeans,(String[][])null,propertiesFileName);

    }
    
    public boolean exportDataToExcel(HttpServletRequest request,
  			HttpServletResponse response, Table table, BaseForm baseForm, Collection<?> dataBeans, String[][] filters,String propertiesFileName){
    	
    	try{
			// A missing headerName parameter becomes Default. An empty or null sorting column on
			// the form is passed on as null.
			String header = request.getParameter("headerName") == null ? DEFAULT_HEADER : request.getParameter("headerName");
			log.debug("Header Name:" + header);
			
			String sortBy =  (baseForm.getSortingColumnName() != null && !baseForm.getSortingColumnName().equals(""))
					          ?  baseForm.getSortingColumnName() : null;
			log.debug("Sort By:" + sortBy);
			log.debug("records :" + dataBeans);
		
			// The three lists grow together, so index i in each describes the same exported
			// column.
			Collection<Column> columns = table.getColumns();
			ArrayList<String> columnDisplayNamesList = new ArrayList<>();
			ArrayList<String> methodNamesList = new ArrayList<>();
			ArrayList<String> parameterList = new ArrayList<>();

			ResourceBundle rbPaginationConstants = ResourceBundle.getBundle(propertiesFileName);		
			
			// Collecting info on all the columns			
			for(Column column : columns) 
			{
				// Checkbox columns, and columns with neither a MethodName nor a ParmValue to read,
				// are left out of the export entirely, including their headers.
				if(!column.getIsCheckBox() && (column.getMethodName() != null || column.getParameter() != null))
				{
					Map<String,String> map = column.getColumnAttributesMap();
					
					String columnDisplayName = map.get("ColumnName");
					if(columnDisplayName == null) { columnDisplayName = ""; }  //For columns that don't have a display name we want to represent that as an empty string in the header
					
					// Extracting the value from the resource bundle
					columnDisplayName = getColumnDisplayName(columnDisplayName,rbPaginationConstants);
					columnDisplayNamesList.add(columnDisplayName);
					
					// A MethodName column gets an empty parameter placeholder. A ParmValue column
					// is read through the paramValue accessor, with its value in the parameter
					// list. Example: columns [MethodName=getId] and [ParmValue=status] give
					// methods [getId, paramValue] and parameters ["", status].
					if(map.get("MethodName") == null) 
					{  					
						if(map.get("ParmValue") != null) 
						{
							methodNamesList.add("paramValue");
							parameterList.add(map.get("ParmValue"));
						}
					}
					else 
					{   										   
						methodNamesList.add(map.get("MethodName"));
						parameterList.add("");  // to synchronize the indexes in the arrays
					}
				}
			}
			
			String[] columnDisplayNames = columnDisplayNamesList.toArray(new String[0]);
			String[] methodNames = methodNamesList.toArray(new String[0]);
			String[] parameterNames = parameterList.toArray(new String[0]);

			ReportWriter.generateReport(response,"Excel", header, filters, sortBy, columnDisplayNames, methodNames, parameterNames, dataBeans);
			
			return true;
		
		}
		catch(Exception ex)
		{    		
			log.error("Exception happened while exporting to Excel :" + ex,ex);
			return false;
		}
    }
    
	/**
	 * Treats the label as a bundle key. If the lookup throws, for instance because the key is
	 * absent, the label is kept unchanged, so an unknown key Amount exports as Amount.
	 */
	private String getColumnDisplayName(String columnDisplayName, ResourceBundle rbPaginationConstants) {
		try {
			columnDisplayName = rbPaginationConstants.getString(columnDisplayName);
		}
		catch(Exception ex) {
			log.debug("Key : " + columnDisplayName + " not found in resource bundle. Using the column name as-is.",ex);
		}
		return columnDisplayName;
	}

}
