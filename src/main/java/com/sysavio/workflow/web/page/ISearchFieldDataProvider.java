package com.sysavio.workflow.web.page;

import java.util.Map;

/**
 * Supplies the options of a search field whose source is "class". Callers name their
 * implementation in the field's provider-class attribute.
 */
public interface ISearchFieldDataProvider {

   /**
    * Get Data.
    * @return options as value to text
    */
   Map<String, String> getData();
}
