/*
 * Sort directions; a form string such as "ASCENDING" selects the constant of that name.
 */
package com.sysavio.workflow.util;

/**
 * Sorting order; the names are StaticCodes.SORTING_ASC and SORTING_DESC.
 */
public enum SortingOrder {
   ASCENDING,
   DESCENDING
}
