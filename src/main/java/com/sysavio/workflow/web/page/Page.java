/*
 * Holds one named search page and keeps its fields twice: in a collection for document order and
 * in a map for lookup by trimmed name. The setters replace each structure on its own, so whoever
 * fills a Page must keep the two in step. PageConfigTest shows " status " in the collection but
 * "status" as the map key.
 */
package com.sysavio.workflow.web.page;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Search page read from the page configuration file, with its fields.
 */
public class Page implements Serializable {

   /**
    * Serial version UID.
    */
   private static final long serialVersionUID = 1L;
   /**
    * Page name.
    */
   private String name;
   /**
    * Fields in document order.
    */
   private Collection<Field> fields = new ArrayList<Field>();
   /**
    * Fields by trimmed name.
    */
   private Map<String, Field> fieldsMap = new HashMap<String, Field>();

   public String getName() {
      return name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public Collection<Field> getFields() {
      // Returns the live collection, not a copy.
      return fields;
   }

   public void setFields(Collection<Field> fields) {
      this.fields = fields;
   }

   public Map<String, Field> getFieldsMap() {
      return fieldsMap;
   }

   public void setFieldsMap(Map<String, Field> fieldsMap) {
      this.fieldsMap = fieldsMap;
   }
}
