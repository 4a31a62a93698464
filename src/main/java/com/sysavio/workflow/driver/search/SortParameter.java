/*
 * An immutable value that names one sort column, its direction and, optionally, its data type;
 * SearchCriteria holds a list of them. The two-argument constructor leaves the type null, which is
 * what PaginationAndSortingFormTest expects when no column type was set. All fields are final and
 * there are no setters, so an instance never changes after it is built.
 */
package com.sysavio.workflow.driver.search;

import com.sysavio.workflow.util.SortingOrder;

import java.io.Serializable;

/**
 * Sort parameter of a search: the column, its order and, where known, its data type.
 */
public class SortParameter implements Serializable {

   /**
    * Serial version UID.
    */
   private static final long serialVersionUID = 1L;
   /**
    * Column name.
    */
   private final String columnName;
   /**
    * Sorting order.
    */
   private final SortingOrder sortingOrder;
   /**
    * Column data type, null when not given.
    */
   private final SearchType searchType;

   public SortParameter(String columnName, SortingOrder sortingOrder) {
      this(columnName, sortingOrder, null);
   }

   public SortParameter(String columnName, SortingOrder sortingOrder, SearchType searchType) {
      this.columnName = columnName;
      this.sortingOrder = sortingOrder;
      this.searchType = searchType;
   }

   public String getColumnName() {
      return columnName;
   }

   public SortingOrder getSortingOrder() {
      return sortingOrder;
   }

   public SearchType getSearchType() {
      return searchType;
   }
}
