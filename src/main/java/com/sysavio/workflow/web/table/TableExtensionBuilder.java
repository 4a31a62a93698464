/*
 * Rewrites a table's column list in place: each column with a TableExtensionKey attribute is
 * replaced by the columns that an ITableExtensionLoader returns for that key. The loader class is
 * named by the column's TableExtensionLoaderImpl attribute. The new columns' widths are scaled by
 * the replaced column's width, and all other columns keep their order.
 */
package com.sysavio.workflow.web.table;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TableExtensionBuilder {

  private final static String TABLE_EXTENSION_ATTRIBUTE = "TableExtensionKey";
  private final static String TABLE_EXTENSION_LOADER_IMPL_ATTRIBUTE = 
    "TableExtensionLoaderImpl";

  public void buildTable(Table table, Map<String, String> runtimeProperties) {

    if (table == null) {
      return;
    }
    
    // A null map becomes an empty one, so every loader receives a non-null map.
    if(runtimeProperties == null){
      runtimeProperties = new HashMap<String, String>();
    }

    String tableName = table.getId();
    List<Column> replacedColumns = new ArrayList<Column>();
    ITableExtensionLoader loader = null;
    List<Column> extendedColumns = null;

    for(Column column : table.getColumns()) {

      String key = column.getColumnAttribute(TABLE_EXTENSION_ATTRIBUTE);
      if (key != null) {
        loader = getExtensionLoader(column, tableName, key);
        // If the loader returns null, the key column is dropped and nothing takes its place.
        extendedColumns = loader.loadExtension(key, runtimeProperties);
        if (extendedColumns != null) {
          updateColumnWidths(column, extendedColumns);
          replacedColumns.addAll(extendedColumns);
        }
      } else {
        replacedColumns.add(column);
      }
    }

    // The list passed in is swapped out, so the caller's Table object itself changes.
    table.setColumns(replacedColumns);
  }

  private ITableExtensionLoader getExtensionLoader(
    Column column,
    String tableName,
    String extensionKey) {

    // Load the ITableExtensionLoader class instance identified within config data
    String extensionImpl = column.getColumnAttribute(
      TABLE_EXTENSION_LOADER_IMPL_ATTRIBUTE);
    try {
      Class<?> clazz = Class.forName(extensionImpl);
      Object instance = clazz.newInstance();
      return ITableExtensionLoader.class.cast(instance);

    } catch (Exception e) {

      String msg = "Failed to load ITableExtensionLoader implementation: "
        + extensionImpl + " when building table["
        + tableName + ", " + extensionKey + "].";
      // Any failure to load, instantiate or cast the class is rethrown as an Error, which callers
      // catching Exception will not intercept.
      throw new ExceptionInInitializerError(msg);
    }
  }

  private void updateColumnWidths(Column extensionColumn, List<Column> extendedColumns) {

    String widthValue = extensionColumn.getWidth();
    if(widthValue == null) {
      widthValue = "";
    }

    double width = 1.0;
    NumberFormat format = NumberFormat.getPercentInstance();
    format.setMaximumFractionDigits(0);
    try {
      // If the width is missing or cannot be parsed, the factor stays 1.0 and the new columns'
      // widths are left unscaled.
      width = format.parse(widthValue.trim()).doubleValue();
    } catch (Exception e) {
      // default to 1.0 width actual
    }

    String columnWidthValue;
    double columnWidth;
    for (Column column : extendedColumns) {
      columnWidthValue = column.getColumnAttribute("Width");
      if(columnWidthValue != null) {
        try {
          columnWidth = format.parse(columnWidthValue.trim()).doubleValue();
          // For example, a parent of "50%" parses to 0.5 and a child of "40%" to 0.4;
          // floor(0.4*0.5*100)/100 gives 0.2, which is stored as "20%".
          columnWidth = Math.floor(columnWidth * width * 100.0) / 100.0;
          column.setColumnAttribute("Width", format.format(columnWidth));
        } catch (Exception e) {
          // default to current width value
        }
      }
    }
  }

}
