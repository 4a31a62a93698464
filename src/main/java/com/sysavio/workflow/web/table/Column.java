package com.sysavio.workflow.web.table;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Table Column.
 */
public class Column implements Serializable {
   
   /**
    * Serial version UID.
    */
   private static final long serialVersionUID = 1L;
   /**
    * Column attribute map.
    */
   private Map<String, String> columnAttributesMap = new HashMap<String, String>();
   /**
    * Get Column Attribute.
    * @return Column Attribute
    */
   public String getColumnAttribute(String key) {
      // Null for an absent key, so every String getter below returns null when its attribute is
      // missing.
      return columnAttributesMap.get(key);
   }
   /**
    * Set Column Attribute.
    * @param columnName column name
    * @param columnValue column value
    */
   public void setColumnAttribute(String columnName, String columnValue) {
       columnAttributesMap.put(columnName, columnValue);
   }
   /**
    * Get Column Attributes Map.
    * @return column attributes map
    */
   public Map<String, String> getColumnAttributesMap() {
      return columnAttributesMap;
   }
   /**
    * Set Column Attributes Map.
    * @param columnAttributesMap Column Attributes Map
    */
   public void setColumnAttributesMap(Map<String, String> columnAttributesMap) {
      // Stores the given map itself, so later setColumnAttribute calls write into the caller's
      // map.
      this.columnAttributesMap = columnAttributesMap;
   }
   /**
     * This gets a MethodName of the object which needs to be 
     * called by the table.
     * @return get method name
     */
    public String getMethodName() {
        return getColumnAttribute("MethodName");
    }
    /**
     * getWidth.
     * @return width
     */
    public String getWidth() {
       return getColumnAttribute("Width");
    }
    /**
     * getColumnName.
     * @return Column name
     */
    public String getColumnName() {
        return getColumnAttribute("ColumnName");
    }

    /**
     * getParameter.
     * @return Parameter
     */
    public String getParameter() {
        // The attribute key is "ParmValue".
        return getColumnAttribute("ParmValue");
    }

    /**
     * getSortingColumnName.
     * @return Sorting column Name
     */
    public String getSortingColumnName() {
        return getColumnAttribute("SortingColumnName");
    }
    
    /**
     * getIsCheckBox.
     * @return if check box column
     */
    public boolean getIsCheckBox() {
        // Only the exact, case-sensitive column name "check" marks a checkbox column.
        return "check".equals(getColumnName());
    }
    
    /**
     * getIsUrl.
     * @return if its url
     */
    public boolean getIsUrl() {
        // Presence alone counts, so an empty Url value still makes this true.
        return getColumnAttribute("Url") != null;
    }
    
    /**
     * getUrl.
     * @return url
     */
    public String getUrl() {
        return getColumnAttribute("Url");
    }
    
    /**
     * getIsUrl URL Property.
     * @return URL
     */
    public boolean getIsUrlProperty() {
        return getColumnAttribute("UrlProperty") != null;
    }
    
    /**
     * getUrlProperty.
     * @return getUrl property
     */
    public String getUrlProperty() {
        return getColumnAttribute("UrlProperty");
    }
    
    /**
     * getIsCollection.
     * @return Collection
     */
    public boolean getIsCollection() {
        return getColumnAttribute("Collection") != null;
    }
    
    /**
     * getCollection.
     * @return Collection
     */
    public String getCollection() {
        return getColumnAttribute("Collection");
    }

    /**
     * getSortingProperty.
     * @return sorting property
     */
    public String getSortingProperty() {
        return getColumnAttribute("SortingProperty");
    }
    
    public String getTitleSection() {
    	String sectionName = getColumnAttribute("TitleSection");
        // Absent gives "" instead of null.
        return sectionName == null ? "" : sectionName;
    }
   
    public boolean getIsResource() {
      // Absent or blank means true. Any other value is true only if it equals "true" ignoring
      // case. The value is not trimmed before parsing, so " true" gives false.
      String value = getColumnAttribute("IsResource");
      boolean isResource = true;
      if(value != null && value.trim().length() > 0) {
         isResource = Boolean.parseBoolean(value);
      }
      return isResource;
    }
    
    public boolean isSelectedByDefault() {
    	// Absent gives false. Only "true", ignoring case, gives true.
    	return Boolean.parseBoolean(getColumnAttribute("isSelectedByDefault"));
    }
    
   /**
    * Returns whether the values may contain more than one entry or not.
    * @return true if the column is multi-valued
    */
    public boolean isMultiValued() {
    	return Boolean.parseBoolean(getColumnAttribute("isMultiValued"));
    }
    
    /**
    * Get Permission.
    * @return Permission
    */
   public String getPermission() {
       String permission = getColumnAttribute("Permission");
       // Absent gives "" instead of null.
       return permission == null ? "" : permission;
   }   
   
}
