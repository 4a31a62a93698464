/*
 * Gathers the string constants the web layer shares as keys, labels and keyword values, so every
 * class compares or looks up the same exact text. Changing a value changes every lookup that uses
 * it, and many values are case-sensitive words or dotted keys that must match text defined
 * elsewhere. PaginationAndSortingForm reads DEFAULT_PAGE_NO, DEFAULT_PAGE_SIZE and PAGE_SIZES as
 * keys into the UI resource bundle. BaseForm and PaginationAndSortingForm use EMPTY_STRING as the
 * starting value of their sort and page fields. The class holds only constants and cannot be
 * instantiated.
 */
package com.sysavio.workflow.web.common;

/**
 * With no instances possible, every use reads these values through the class name or a static
 * import, as the form beans do.
 */
public class StaticCodes {

  /**
   * Throwing rather than leaving the body empty also stops instantiation through reflection, which
   * can reach a private constructor.
   */
  private StaticCodes() {
    throw new IllegalStateException("Utility class");
  }
  
  /**
   * These values are upper-case words with no separators, unlike the camel-case forward names
   * below, so callers should use the constant rather than retype the text.
   */
  public static final String RESOURCE_TYPES = "RESOURCETYPES";
  public static final String FUNCTIONAL_TYPES = "FUNCTIONALTYPES";
  public static final String RESOURCE_GROUPS = "RESOURCEGROUPS";
  public static final String RESOURCE_GROUPS_FOR_TYPE = "RESOURCEGROUPSFORTYPE";
  public static final String HUMAN_RESOURCES = "HUMANRESOUCES";
  public static final String IS_HUMAN_RESOURCE_TYPE = "ISHUMANRESOURCETYPE";
  public static final String RESOURCE_FORM = "resourceForm";
  /**
   * FORWARD_RESOURCES_LIST and PREVIOUS_PAGE_RESOURCES_LIST share the text resourcesList, so a
   * comparison against either one matches a value stored under the other.
   */
  public static final String FORWARD_CREATE_RESOURCE = "createResource";
  public static final String FORWARD_POST_CREATE_RESOURCE = "postCreateResource";
  public static final String FORWARD_RESOURCES_LIST = "resourcesList";
  public static final String FORWARD_RESOURCE_DETAILS = "resourceDetails";
  public static final String FORWARD_DELETE_RESOURCES = "deleteResources";
  public static final String FORWARD_RESOURCE_TYPE_DETAILS = "resourceTypeDetails";
  public static final String FORWARD_RESOURCE_GROUP_DETAILS = "resourceGroupDetails";
  public static final String FORWARD_WORKORDER_SEARCH_RESULT = "workOrderSearchResult";
  public static final String OUTPUT_DATA = "OUTPUT";
  public static final String SEARCH_CRITERIA = "Search_Criteria";
  public static final String MODIFY_TAB_ITEM = "TabbedModify";
  public static final String QUEUE_TAB_ITEM = "TabbedQueue";
  public static final String MODIFY_ALERT_TAB_ITEM = "TabbedAlertsModify";
  public static final String MODIFY_ALERT_PATTERN_TAB_ITEM = "TabbedAlertPatternModify";
	
  public static final String DYNAMIC_PAGE = "page";
  public static final String STATUS_OFFLINE = "";
  public static final String STATUS_ONLINE = "";
  public static final String RESOURCE_CREATED = "resourceCreated";
  public static final String RESOURCE_UPDATED = "resourceUpdated";
  
  public static final String RESOURCE_OFFLINE = "Offline";
  public static final String RESOURCE_ONLINE = "Online";
  
  /**
   * Boolean.parseBoolean accepts both texts, but equals comparisons against them are
   * case-sensitive, so True would not match TRUE.
   */
  public static final String TRUE = "true";
  public static final String FALSE = "false";
	
  public static final String TABLE_CONFIG = "TableCofig";
  public static final String SORTING_ASC = "ASCENDING";
  public static final String SORTING_DESC = "DESCENDING";
  /**
   * BaseForm starts its sort and previous-page fields with this value, and
   * PaginationAndSortingForm treats an equal sort field as unset and falls back to the table's
   * default.
   */
  public static final String EMPTY_STRING = "";
  /**
   * This is the same separator PaginationAndSortingForm.getPageSizes splits on, though that method
   * uses its own literal rather than this constant.
   */
  public static final String COMMA = ",";
  /**
   * PaginationAndSortingForm's constructor parses the bundle entries for DEFAULT_PAGE_SIZE and
   * DEFAULT_PAGE_NO as integers and keeps PAGE_SIZES as raw text, so those entries must exist and
   * the first two must hold plain integers.
   */
  public static final String DEFAULT_PAGE_SIZE = "defaultPageSize";
  public static final String PAGE_SIZES = "pageSizes";
  public static final String DEFAULT_SORTING_ORDER = "defaultSortingOrder";
  public static final String DEFAULT_PAGE_NO = "defaultPageNo";
  public static final String CHECK_BOX_STATUS = "CheckboxStatus";
  public static final String SESSION_EXPIRED = "SESSION_EXPIRED";
	
  /**
   * USER_CREDENTIALS is a camel-case name while INVALID_USER_CREDENTIALS_MSG is a dotted key, so
   * the two are separate lookups despite the shared prefix.
   */
  public static final String USER_CREDENTIALS = "credentials";
  public static final String INVALID_USER_CREDENTIALS_MSG = "invalid.user.credentials";
	
  // Parsing search box XML keywords
  public static final String FIELD_NAME = "name";
  public static final String OR_LIST = "orList";
  public static final String FIELD_KEY = "key";
  public static final String FIELD_LABEL = "label";
  public static final String FIELD_PARAM_TYPE = "paramType";
  public static final String FIELD_VALUE_PARAM = "value";
  /**
   * Several keywords share text: FIELD_VALUE_PARAM and FIELD_TYPE_OPTION_VALUE are both value, and
   * FIELD_LIST_PARAM and FIELD_TYPE_LIST are both list, so an equals check on the text alone
   * cannot tell which of a pair was meant.
   */
  public static final String FIELD_LIST_PARAM = "list";
  public static final String FIELD_RANGE_PARAM = "range";
  public static final String FIELD_DATA_TYPE = "dataType";
  public static final String FIELD_DYNAMIC = "dynamic";
  public static final String FIELD_TYPE = "type";
  public static final String FIELD_TYPE_DROPDOWN = "dropdown";
  public static final String FIELD_TYPE_LIST = "list";
  public static final String FIELD_TYPE_OPTION = "option";
  public static final String FIELD_TYPE_OPTION_VALUE = "value";
  public static final String FIELD_TYPE_OPTION_TEXT = "text";
  public static final String FIELD_SOURCE = "source";
  public static final String FIELD_SOURCE_XML = "xml";
  public static final String FIELD_SOURCE_DB = "db";
  public static final String FIELD_NAME_WORKORDER_TEMPLATE="workOrderTemplate";
  public static final String FIELD_NAME_PROTECTION_KEY="protectionKey";
  public static final String FIELD_NAME_PRIORITY="priority";

  public static final String FIELD_OPERATOR = "operator";

  //Search criteria map and its constants
  public static final String SOURCE_PAGE = "sourcePage";
  /**
   * SOURCE_PAGE_WOSEARCH and WORKORDER_SEARCH_PAGE both hold workOrderSearch, and
   * SOURCE_PAGE_DASHBOARD and PREVIOUS_PAGE_DASHBOARD both hold dashBoard, so a value stored under
   * one name compares equal to the other.
   */
  public static final String SOURCE_PAGE_WOSEARCH = "workOrderSearch";
  public static final String SOURCE_PAGE_DASHBOARD="dashBoard";
  public static final String DETAILS_PAGE = "detailsPage";
  public static final String SESSION_WOSEARCH_CRITERIA_MAP = "searchCriteriaMap";
  public static final String SOURCE_PAGE_DETAILS = "workOrderDetails";
	
  public static final String INFO_MESSAGE = "infoMessages";
  // Error messages
  public static final String INFO_ERROR = "errorMessages";
  /**
   * Dotted values like these are matched by exact text, so renaming a key here needs the same
   * rename wherever that text is defined.
   */
  public static final String SEARCH_RESULTS_NOWORKORDERS = "workOrders.searchResult.noRecords";
  public static final String SEARCH_RESULTS_NORESOURCES = "resourcesList.noRecords";
  public static final String SEARCH_RESULTS_NOPARTNERS = "partnersList.noRecords";
  public static final String SEARCH_RESULTS_NOSERVICES = "servicesList.noRecords";
	
  public static final String PERFORM_TASK_PERMISSION_REQUIRED = "role.permissions.performTask.required";
  public static final String USER_ROLE_CHANGE_NOT_ALLOWED = "user.role_change_not_allowed";
	
  public static final String WORKORDER_SAVED_SUCCESSFULLY = "workorder.saved.successfully";

  // Error or informational message when assigned resource is not valid
  public static final String UNCHANGED_RESOURCES = "unchanged.resources";
  public static final String ROLE_MODULES_LIST = "Modules";

  // page for ajax call
  public static final String WORKORDER_SEARCH_PAGE = "workOrderSearch";
  
  //Roles module
  public static final String SECTION_VIEW_RESOURCES ="View Resources";
  public static final String SECTION_CREATE_RESOURCES = "Create Resources";
  public static final String SECTION_UPDATE_RESOURCES ="Update Resources";
  public static final String SECTION_DELETE_RESOURCES ="Delete Resources";
	
  public static final String SECTION_VIEW_WORKORDERS ="View Work Orders";
  public static final String SECTION_CREATE_WORKORDERS ="Create Work Orders";
  public static final String SECTION_UPDATE_WORKORDERS ="Update Work Orders";
  public static final String SECTION_DELETE_WORKORDERS ="Delete Work Orders";
  
  /**
   * SECTION_VIEW_USER and SECTION_VIEW_ROLE hold the same text View Roles, so a check against
   * either label is satisfied by the other.
   */
  public static final String SECTION_VIEW_USER ="View Roles";
  public static final String SECTION_CREATE_USER ="Create User";
  public static final String SECTION_UPDATE_USER ="Update User";
  public static final String SECTION_DELETE_USER ="Delete User";
	
  public static final String SECTION_VIEW_ROLE ="View Roles";
  public static final String SECTION_CREATE_ROLE ="Create Role";
  public static final String SECTION_UPDATE_ROLE ="Update Role";
  public static final String SECTION_DELETE_ROLE ="Delete Role";
	
  /**
   * SECTION_PERFORM_TASK and PERMISSION_NAME_PERFORM_TASK share the text Perform Task, while
   * SECTION_PERFORM_OTHER_TASKS differs only by a trailing s, so the exact constant matters when
   * matching.
   */
  public static final String SECTION_PERFORM_TASK = "Perform Task";
  public static final String PERMISSION_NAME_PERFORM_TASK = "Perform Task";

  public static final String SECTION_PERFORM_OTHER_TASKS ="Perform Tasks";	
	
  public static final String SECTION_CREATE_ALERT = "Create Alerts";
  public static final String SECTION_MODIFY_ALERT = "Modify Alerts";
  public static final String SECTION_DELETE_ALERT = "Delete Alerts";

  // Tabhandling constant
	
  public static final String PREVIOUS_PAGE = "previousPage";	
  public static final String PREVIOUS_PAGE_DASHBOARD="dashBoard";
  public static final String PREVIOUS_PAGE_RESOURCE_QUEUE="resourceQueue";
  public static final String PREVIOUS_PAGE_RESOURCES_LIST = "resourcesList";
	

  public static final String TEMPLATES_LIST = "templates.list";
  public static final String PRIORITIES_LIST = "priorities.list";

  // Recs found
  public static final String RECS_FOUND = "recFound";
  public static final String KEY_TOTAL_RECORDS = "info.workorderdetails.recordsfound";
	
  public static final String NODE_OPERATION_EXPAND = "expand";
  public static final String NODE_OPERATION_COLLAPSE = "collapse";
  public static final String NODE_OPERATION_SELECT="select";
  public static final String TREE_VIEW ="view";
  public static final String TREE_DATA ="data";
  public static final String TREE_RENDERER ="renderer";
	
  // repository
  public static final String REPOSITORY = "Content Repository";
  
  public static final String FORWARD_TASKS_LIST = "tasksList";

  //Partner module
  public static final String SECTION_DELETE_PARTNERS ="Delete Partners";
  public static final String SECTION_CREATE_PARTNERS ="Create Partners";
  /**
   * Update labels in the partner and service blocks use the word Modify, as the alert labels do,
   * while the resource, work order, user and role blocks use Update.
   */
  public static final String SECTION_UPDATE_PARTNERS ="Modify Partners";
  public static final String PREVIOUS_PAGE_PARTNERS_LIST = "partnerList";
  public static final String PARTNER_CREATED = "partnerCreated";
  public static final String PARTNER_UPDATED = "partnerUpdated";
  public static final String SOURCE_PARTNERS = "SOURCEPARTNERS";
  public static final String DISTRIBUTION_PARTNERS = "DISTRIBUTIONPARTNERS";
  public static final String MODIFYPARTNER_TAB_ITEM = "TabbedPMMPartnersModify";

  //Service module
  public static final String SECTION_DELETE_SERVICES ="Delete Services";
  public static final String SECTION_CREATE_SERVICES ="Create Services";
  public static final String SECTION_UPDATE_SERVICES ="Modify Services";
  public static final String PREVIOUS_PAGE_SERVICES_LIST = "serviceList";
  public static final String SERVICE_CREATED = "serviceCreated";
  public static final String SERVICE_UPDATED = "serviceUpdated";
  public static final String MODIFYSERVICE_TAB_ITEM = "TabbedPMMServicesModify";

}
