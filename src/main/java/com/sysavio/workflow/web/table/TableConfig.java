package com.sysavio.workflow.web.table;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Configuration class that reads and creates all the Table objects.
 */
public class TableConfig implements Serializable {
    
	    /**
	       * Singleton instance (created lazily on demand).
	       */
	    private static TableConfig tableConfig = null;

	    /**
	     * Serial version UID.
	     */
	    private static final long serialVersionUID = 1L;
	    /**
	     * Logger.
	     */
	    private static final transient Logger logger = Logger.getLogger(TableConfig.class);
	    /**
	     * Tag name for the table configuration file.
	     */
	    private static final String TABLE_TAG_NAME = "table";
	    /**
	     * Name of the table.
	     */
	    private static final String TABLE_ID = "id";
	    /**
	     * Default Sorting Column Name.
	     */
	    private static final String DEFAULT_SORTING_COLUMN_NAME = 
	        "defaultSortingColumn";
	    /**
	     * Default Sorting Order.
	     */
	    private static final String DEFAULT_SORTING_ORDER = "defaultSortingOrder";
	    /**
	     * Action path attribute.
	     */
	    private static final String ACTION_PATH = "actionPath";
	    /**
	     * Default column width.
	     */
	    private static final String DEFAULT_COLUMN_WIDTH = "defaultColumnWidth";
	    
	    /**
	     * Returns the single instance, creating one if it's the first time this
	     * method is called.
	     * @return TableConfig instance
	     */
	    public static synchronized TableConfig getInstance() {
	        // One shared instance holds no table state, so every getTable call reads the file
	        // again.
	        if (tableConfig == null) {
	            tableConfig = new TableConfig();
	        }
	        return tableConfig;
	    }

	  public Table getTable(String tableId, File tableConfigFile) {
	    // A null properties map is replaced with an empty one by the builder.
	    return getTable(tableId, tableConfigFile, null);
	  }
	  /**
	   * Returns the Table instance for given table ID.
	   * @param tableId table id param
	   * @param tableConfigFile Table Config File
	   * @param runtimeProperties Runtime Properties
	   * @return table
	   */
	    public Table getTable(String tableId, File tableConfigFile,
	        Map<String, String> runtimeProperties) {

	      // An unknown id gives a null table. buildTable ignores null, so null is returned.
	      Map<String, Table> tables = getTables(tableConfigFile);
	      Table table = tables.get(tableId);

	      // Checks every column in the table configuration doc
	      // and if a table-extension-key is found, uses the 
	      // corresponding table-extension-loader-impl to extend
	      // the main table
	      TableExtensionBuilder extensionBuilder = new TableExtensionBuilder();
	      // Replaces the table's columns in place, expanding extension marker columns.
	      extensionBuilder.buildTable(table, runtimeProperties);

	      return table;
	    }

	    /**
	     * Fills the map with values from the output document
	     * and checks for the number of columns for each table. 
	     * Checks if there are more than one child for a table and iterates thru it.
	     */
	    private Map<String, Table> getTables(File tableConfigFile) {

	      Map<String, Table> tables = new HashMap<String, Table>();
	      NodeList nodes;
	      
	      nodes = getNodes(tableConfigFile);
	      // An unreadable or invalid file was only logged, so it yields no tables and getTable
	      // returns null.
	      if(nodes == null){
	        return tables;
	      }
	      
	      // A later table with the same id replaces an earlier one.
	      for(int i = 0; i < nodes.getLength(); i++) {
	        Table table = getTable(nodes.item(i));
	        tables.put(table.getId(), table);
	      }
	      
	      // debug
	      for(Map.Entry<String, Table> entry : tables.entrySet()){
	        logger.debug("Table Name-->" + entry.getKey());
	        for(Column column : entry.getValue().getColumns()){
	          logger.debug("maps-->" + column.getColumnAttributesMap());
	        }
	      }        
	      return tables;
	    }

	    /**
	     * Returns the list of nodes.
	     * @param tableConfigFile the File
	     * @return the node list
	     */
	    private NodeList getNodes(File tableConfigFile) {      
	      NodeList nodes = null;
	      try {
	        // Unlike PageConfig, parse and setup failures are caught and logged here.
	        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
	        // Do not resolve external entities or DTDs
	        factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
	        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	        factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
	        factory.setXIncludeAware(false);
	        Document document = factory
	          .newDocumentBuilder().parse(tableConfigFile);    
	        nodes = document.getDocumentElement().getElementsByTagName(
	          TABLE_TAG_NAME);
	      } catch (Exception e) {
	        logger.warn("Failed to read the table configuration file", e);
	      }
	      return nodes;
	    }
	    
	    /**
	     * Returns the Table object.
	     * @param node DOM node
	     * @return Table
	     */
	    @SuppressWarnings("unchecked")
	    private Table getTable(Node node){

	      Table table = new Table();

	      NamedNodeMap attributes = node.getAttributes();
	      // All five attributes are required. A missing one fails with a NullPointerException that
	      // is not caught on this path.
	      table.setId(attributes.getNamedItem(
	        TABLE_ID).getNodeValue());
	      table.setDefaultSortingColumn(attributes.getNamedItem(
	        DEFAULT_SORTING_COLUMN_NAME).getNodeValue());
	      table.setDefaultSortingOrder(attributes.getNamedItem(
	        DEFAULT_SORTING_ORDER).getNodeValue());
	      table.setActionPath(attributes.getNamedItem(
	        ACTION_PATH).getNodeValue());
	      table.setDefaultColumnWidth(attributes.getNamedItem(
	        DEFAULT_COLUMN_WIDTH).getNodeValue());

	      List<Column> columns = new ArrayList();
	      // A table with no child nodes never has setColumns called.
	      if (node.hasChildNodes()) {
	        NodeList columnNodeList = node.getChildNodes();
	            
	        for (int j = 0; j < columnNodeList.getLength(); j++) {
	          // Any child that has children becomes a column; its element name is not checked.
	          // Whitespace text has no children and is skipped.
	          NodeList columnParams = columnNodeList.item(j).getChildNodes();
	          if(columnParams.getLength() > 0){
	            Column column = new Column();
	            HashMap<String, String> map = new HashMap<String, String>();
	            for(int k = 0; k < columnParams.getLength(); k++){
	              Node n = columnParams.item(k);
	              
	              NodeList children = n.getChildNodes(); 
	              for(int l = 0; l < children.getLength(); l++){					           
	                // Each grandchild element's name maps to its child node's value; with several
	                // child nodes, the last one wins. For example, <Width>10%</Width> gives
	                // Width=10%. An empty element adds no entry.
	                map.put(n.getNodeName(), children.item(l).getNodeValue());
	              }					
	            }
	            column.setColumnAttributesMap(map);
	            columns.add(column);
	          }						  
	        }						
	        table.setColumns(columns);
	      }
	      return table;
	    }     
}
