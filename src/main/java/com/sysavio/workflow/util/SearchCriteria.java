/*
 * A mutable holder that the form fills and the caller reads: the sort parameters in the order
 * added, plus a window of records. Both window values start at zero until set. For example, page 3
 * at 20 a page gives starting record 40 and count 20. The example clamps both to its list size
 * before calling subList.
 */
package com.sysavio.workflow.util;

import com.sysavio.workflow.driver.search.SortParameter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Search criteria handed to the search driver: sort parameters in the order added, and the
 * window of records to fetch.
 */
public class SearchCriteria implements Serializable {

   /**
    * Serial version UID.
    */
   private static final long serialVersionUID = 1L;
   /**
    * Sort parameters in the order added.
    */
   private List<SortParameter> parameters = new ArrayList<SortParameter>();
   /**
    * Zero-based number of the first record.
    */
   private int startingRecordNumber;
   /**
    * Number of records to fetch.
    */
   private int recordsCount;

   public void addParameter(SortParameter parameter) {
      parameters.add(parameter);
   }

   /**
    * Returns the internal list, not a copy, so adding to it changes this object. With nothing
    * added the list is empty, and get(0) on it throws IndexOutOfBoundsException.
    */
   public List<SortParameter> getParameters() {
      return parameters;
   }

   public int getStartingRecordNumber() {
      return startingRecordNumber;
   }

   public void setStartingRecordNumber(int startingRecordNumber) {
      this.startingRecordNumber = startingRecordNumber;
   }

   public int getRecordsCount() {
      return recordsCount;
   }

   public void setRecordsCount(int recordsCount) {
      this.recordsCount = recordsCount;
   }
}
