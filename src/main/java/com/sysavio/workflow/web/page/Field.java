/*
 * A bean for one search page field: its element attributes in a HashMap and its options in a
 * LinkedHashMap, so the options keep the order they were put in. The name comes straight from the
 * attributes, untrimmed. PageConfigTest shows a field named " status " keeping its spaces here
 * while Page keys it as "status".
 */
package com.sysavio.workflow.web.page;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Search page field: the attributes of its element and, for dropdown and list fields, its
 * options as value to text.
 */
public class Field implements Serializable {

   /**
    * Serial version UID.
    */
   private static final long serialVersionUID = 1L;
   /**
    * Field attribute map.
    */
   private Map<String, String> attributesMap = new HashMap<String, String>();
   /**
    * Option values map, value to text.
    */
   private Map<String, String> valuesMap = new LinkedHashMap<String, String>();

   /**
    * Get Name.
    * @return the field's name attribute
    */
   public String getName() {
      // Null when the field has no "name" attribute.
      return attributesMap.get("name");
   }

   public Map<String, String> getAttributesMap() {
      return attributesMap;
   }

   public void setAttributesMap(Map<String, String> attributesMap) {
      this.attributesMap = attributesMap;
   }

   public Map<String, String> getValuesMap() {
      return valuesMap;
   }

   /**
    * A replacement map sets its own iteration order; only the default LinkedHashMap guarantees
    * insertion order.
    */
   public void setValuesMap(Map<String, String> valuesMap) {
      this.valuesMap = valuesMap;
   }
}
