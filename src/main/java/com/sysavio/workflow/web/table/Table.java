/*
 * A bean for one table definition as TableConfig reads it. It holds the id, the default sort
 * column and order, the action path, a default column width and the ordered columns. Every scalar
 * value is kept as the string read, with no checks, so an unknown order name is stored as given.
 * PaginationAndSortingFormTest shows the form falling back to the default sort ("created"
 * DESCENDING) when none is set. TableConfigTest shows the column list after extension columns have
 * replaced their marker column in place.
 */
package com.sysavio.workflow.web.table;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Table read from the table configuration file: its default sort, action path and columns.
 */
public class Table implements Serializable {

   /**
    * Serial version UID.
    */
   private static final long serialVersionUID = 1L;
   /**
    * Table id.
    */
   private String id;
   /**
    * Default sorting column name.
    */
   private String defaultSortingColumn;
   /**
    * Default sorting order, a SortingOrder name.
    */
   private String defaultSortingOrder;
   /**
    * Action path of the list page.
    */
   private String actionPath;
   /**
    * Default column width.
    */
   private String defaultColumnWidth;
   /**
    * Columns in configuration order.
    */
   private List<Column> columns = new ArrayList<Column>();

   public String getId() {
      return id;
   }

   public void setId(String id) {
      this.id = id;
   }

   public String getDefaultSortingColumn() {
      return defaultSortingColumn;
   }

   public void setDefaultSortingColumn(String defaultSortingColumn) {
      this.defaultSortingColumn = defaultSortingColumn;
   }

   public String getDefaultSortingOrder() {
      // A SortingOrder constant name such as "ASCENDING", not the enum itself; it is converted
      // only where the form reads it.
      return defaultSortingOrder;
   }

   public void setDefaultSortingOrder(String defaultSortingOrder) {
      this.defaultSortingOrder = defaultSortingOrder;
   }

   public String getActionPath() {
      return actionPath;
   }

   public void setActionPath(String actionPath) {
      this.actionPath = actionPath;
   }

   public String getDefaultColumnWidth() {
      return defaultColumnWidth;
   }

   public void setDefaultColumnWidth(String defaultColumnWidth) {
      this.defaultColumnWidth = defaultColumnWidth;
   }

   public List<Column> getColumns() {
      // Returns the live list, in configuration order after any extension columns were put in
      // place. Export and display follow this order.
      return columns;
   }

   public void setColumns(List<Column> columns) {
      this.columns = columns;
   }
}
