package com.sysavio.workflow.web.page;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * <pre>
 * Configuration class that reads and creates all the java objects
 * necessary.
 * </pre>
 */
public abstract class PageConfig implements Serializable {
    
    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = -4093319842848673616L;
    
    /**
     * Logger.
     */
    private static final Logger logger = Logger.getLogger(PageConfig.class);
   
    /**
     * Tag name.
     */
    private static final String PAGE_TAG_NAME = "page";
    
    /**
     * Name of page.
     */
    private final static String PAGE_NAME = "name";
      
    /**
     * Pages hashmap, map that holds all pages values.
     */
    private HashMap<String, Page> pages = new HashMap<String, Page>();
    
   /**
     * Searches for page name in the hashmap.
     * @param pageName page name param
     * @param pageFile configuration file
     * @return page object
     * @throws IOException io exception
     * @throws SAXException sax exception
     * @throws ParserConfigurationException parser config exception
     * @throws IllegalAccessException IllegalAccessException exception
     * @throws ClassNotFoundException ClassNotFoundException exception
     * @throws InstantiationException InstantiationException
     */
    public Page getPage(String pageName, File pageFile)
            throws IOException, SAXException, ParserConfigurationException,
            IllegalAccessException, ClassNotFoundException,
            InstantiationException {
          
         // Parses the file again on every call and adds its pages to the same map, which is never
         // cleared, so pages read by earlier calls stay reachable.
         getPages(pageFile);
        
        // Null when no page with this name has ever been read.
        return pages.get(pageName);
    }   
    
    /**
     * Fills the map with values from the output document
     * and checks for the number of fields for each page.
     * Checks if there are more than one child for a page and 
     * iterates thru it
     * @param pageFile page file param
     * @throws IOException io exception
     * @throws SAXException sax exception
     * @throws ParserConfigurationException parser config exception
     * @throws IllegalAccessException IllegalAccessException exception
     * @throws ClassNotFoundException ClassNotFoundException exception
     * @throws InstantiationException InstantiationException exception
     */
    private void getPages(File pageFile)
            throws ParserConfigurationException, IOException, SAXException,
            IllegalAccessException, InstantiationException,
            ClassNotFoundException {
        
        // Throws ParserConfigurationException, which reaches the caller, if the parser lacks any
        // feature set below.
        DocumentBuilderFactory docBuilderfactory = DocumentBuilderFactory.newInstance();
        // Do not resolve external entities or DTDs
        docBuilderfactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        docBuilderfactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        docBuilderfactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        docBuilderfactory.setXIncludeAware(false);

        DocumentBuilder dbBuilder = docBuilderfactory.newDocumentBuilder();
                
        Document doc = dbBuilder.parse(pageFile);
        Element element = doc.getDocumentElement();
        
        // Matches "page" elements at any depth, in document order, not only children of the root.
        NodeList pageNodeList = element.getElementsByTagName(PAGE_TAG_NAME);
        
        // Declarations -- Begin        
        Page page = null;
        Collection<Field> fields = null;
        Map<String, Field> fieldsMap = null;
        NodeList fieldNodeList = null;
        Map<String, String> hmOptions = null;
        NodeList optionsNodeList = null;
        HashMap<String, String> hmFieldAttributes = null;
        NamedNodeMap fieldAttributesMap = null;
        Field field = null;
        Node fieldNode = null;        
        // Declarations -- End
        
        //Iterate thru all the page
        for (int i = 0; i < pageNodeList.getLength(); i++) {
            
            page = new Page();
            // A page element without a "name" attribute fails here with a NullPointerException,
            // because getNamedItem returns null.
            page.setName(pageNodeList.item(i).getAttributes().getNamedItem(
                    PAGE_NAME).getNodeValue());

            logger.debug("Page name " + page.getName());
            
            // New collections for each page so that fields never carry over from the previous
            // page.
            fields = new ArrayList<Field>();
            fieldsMap = new HashMap<String, Field>();
            
            // A page with no child nodes is stored without setFields or setFieldsMap being called.
            if (pageNodeList.item(i).hasChildNodes()) {
                
                fieldNodeList = pageNodeList.item(i).getChildNodes();
                
                if (fieldNodeList != null) {
                    // This count includes whitespace text and comment nodes, not only field
                    // elements.
                    logger.debug("Found " + fieldNodeList.getLength()
                            + " fields");
                }
                
                for (int j = 0; j < Objects.requireNonNull(fieldNodeList).getLength(); j++) {
                               
                	fieldNode = fieldNodeList.item(j);
                
                    //Iterate thru all the fields
                	if (fieldNode.getNodeName().equals("field")) {
                            
                        field = new Field();

                        fieldAttributesMap =
                            (fieldNode == null) ? null : fieldNode
                                .getAttributes();                        
                        
                        if (field != null && fieldAttributesMap != null) {
                            
                            hmFieldAttributes = new HashMap<String, String>();
                            
                            for (int m = 0; m < fieldAttributesMap.getLength(); m++) {
                                // Every attribute of the field element is copied, including type,
                                // source and name.
                                hmFieldAttributes.put(fieldAttributesMap.item(m)
                                        .getNodeName(), fieldAttributesMap
                                        .item(m).getNodeValue());
                            }
                            
                            field.setAttributesMap(hmFieldAttributes);
                            
                            logger.debug("Reading field "+field.getName() );
                            
                            //Set the options based on type               
                            if (fieldAttributesMap.getNamedItem("type")
                                    .getNodeValue().equals("dropdown")
                                    || fieldAttributesMap.getNamedItem("type")
                                            .getNodeValue().equals("list")) {
                                
                                // Keeps options in document order; a repeated option value
                                // replaces the earlier text but keeps the first position.
                                hmOptions = new LinkedHashMap<String, String>();
                                // Dropdown and list fields must have a "source" attribute. The
                                // "type" attribute checked above is required on every field with
                                // attributes.
                                String source = fieldAttributesMap.getNamedItem("source").getNodeValue();
                                
                                //Read from Xml options
                                if (source.equals("xml")) {
                                
                                    optionsNodeList = fieldNode.getChildNodes();
                                
                                    for (int n = 0; n < optionsNodeList
                                        .getLength(); n++) {
                                        
                                        // Each option needs both "value" and "text" attributes.
                                        if (optionsNodeList.item(n).getNodeName().equals("option")) {                                    
                                    
                                            hmOptions.put(optionsNodeList.item(
                                                n).getAttributes().getNamedItem("value").getNodeValue(),
                                                optionsNodeList.item(n).getAttributes().getNamedItem("text").getNodeValue());
                                        }
                                    }                                
                                
                                    field.setValuesMap(hmOptions);
                                }
                                // read data from DB
                                else if (fieldAttributesMap.getNamedItem("source")
                                    .getNodeValue().equals("db")) {                                
                                
                                    // The subclass supplies the options, keyed by the trimmed
                                    // field name.
                                    hmOptions =
                                            getOptionsMap(fieldAttributesMap
                                                    .getNamedItem("name")
                                                    .getNodeValue().trim());

                                    field.setValuesMap(hmOptions);                                    
                                }
                                // read options from a provider class
                                else if (source.equals("class")) {

                                  // The class source requires a "provider-class" attribute. A
                                  // source other than xml, db or class leaves the values map
                                  // unset.
                                  String className = fieldAttributesMap.getNamedItem("provider-class").getNodeValue();

                                  hmOptions = getFieldValues(className);

                                  field.setValuesMap(hmOptions);
                                }           
                            }
                            // The list keeps every field in order, but the map keys on the trimmed
                            // name, so a repeated name keeps only the last field there. A missing
                            // "name" attribute fails here.
                            fields.add(field);
                            fieldsMap.put(fieldAttributesMap.getNamedItem("name")
                                .getNodeValue().trim(), field);
                                                     
                        } 
                    }
                }
                
                page.setFields(fields);
                page.setFieldsMap(fieldsMap);
            }
                 
            // A later page with the same name replaces an earlier one.
            pages.put(page.getName(), page);
        }
        
        // debug
        for (Map.Entry<String, Page> entry : pages.entrySet()) {
            // Debug output only; it changes no state.
            logger.debug("Page Name-->" + entry.getKey());
            Iterator<Field> iter = pages.get(entry.getKey()).getFields().iterator();
            while (iter.hasNext()) {
                Field pageField = iter.next();
                logger.debug("Attributes maps-->" + pageField.getAttributesMap());
                logger.debug("Option Values Map-->" + pageField.getValuesMap());
            }
        }
    }
    
    /**
     * Abstract method to get options Map for config 
     * options.
     * @param optionsName options name
     * @return option map param
     */
    protected abstract Map<String, String> getOptionsMap(String optionsName);
    
    /**
     * Get options from
     * ISearchFieldDataProvider implementation specified 
     * in the provider string.
     * @param providerClass provider class
     * @return map of options
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private Map<String, String> getFieldValues(String providerClass) throws
                                                                     ClassNotFoundException, 
                                                                     IllegalAccessException, 
                                                                     InstantiationException {  
        logger.debug("Loading field provider class "
            + providerClass);
        // Uses the class loader of the concrete subclass, so the provider must be visible to it.
        ClassLoader loader = this.getClass().getClassLoader();
        Class<ISearchFieldDataProvider> providerImpl =
                (Class<ISearchFieldDataProvider>) loader
                        .loadClass(providerClass);
        // The class needs an accessible no-argument constructor. A class that is not an
        // ISearchFieldDataProvider fails here with a ClassCastException.
        ISearchFieldDataProvider provider = providerImpl.newInstance();
        
        return provider.getData();
    }          
}
