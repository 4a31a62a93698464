package com.sysavio.workflow.web.table;

import java.util.List;
import java.util.Map;

/**
 * Supplies the columns that replace a column carrying TableExtensionKey. Callers name their
 * implementation in the column's TableExtensionLoaderImpl attribute.
 */
public interface ITableExtensionLoader {

   /**
    * Loads the extension columns.
    * @param extensionKey the marker column's TableExtensionKey
    * @param runtimeProperties runtime properties, never null
    * @return the columns to put in the marker's place, or null for none
    */
   List<Column> loadExtension(String extensionKey, Map<String, String> runtimeProperties);
}
