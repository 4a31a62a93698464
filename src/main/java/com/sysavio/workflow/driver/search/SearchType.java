/*
 * The data types a SortParameter can name for its sort column.
 */
package com.sysavio.workflow.driver.search;

/**
 * Data type of a sort column.
 */
public enum SearchType {
   STRING,
   NUMBER,
   DATE
}
