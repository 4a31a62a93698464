/*
 * Holds the paging, sorting and previous-page state shared by form beans, plus a string-keyed map
 * for extra values. Sort fields and previousPage start as EMPTY_STRING and the page number and
 * size start at zero. Subclasses such as PaginationAndSortingForm treat those starting values as
 * unset and replace them with defaults.
 */
package com.sysavio.workflow.web.formbeans;

import static com.sysavio.workflow.web.common.StaticCodes.EMPTY_STRING;

import java.util.HashMap;
import java.util.Map;

import org.apache.struts.validator.ValidatorForm;

/**
 * Extends the Struts ValidatorForm, so the Validator framework can check fields of subclasses when
 * a form is submitted.
 */
public class BaseForm extends ValidatorForm {
	private static final long serialVersionUID = 1L;

	
	//sorting parameters
	private String sortingColumnName = EMPTY_STRING;
	private String sortingColumnType=EMPTY_STRING;
	private String sortingOrder = EMPTY_STRING;	
	
	// page numbers
	private int currentPageNo;
	private int pageSize;
	private String previousPage = EMPTY_STRING;
	
	/**
	 * Holds values that have no dedicated field: setMap replaces any earlier value under the same
	 * key, and getMap returns null for a missing key.
	 */
	private HashMap<String,Object> map = new HashMap<String, Object>();
	
	public int getCurrentPageNo() {
		return currentPageNo;
	}
	public void setCurrentPageNo(int currentPageNo) {
		this.currentPageNo = currentPageNo;
	}
	public int getPageSize() {
		return pageSize;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	
	public String getSortingColumnName() {
		return sortingColumnName;
	}
	public void setSortingColumnName(String sortingColumnName) {
		this.sortingColumnName = sortingColumnName;
	}
	public String getSortingOrder() {
		return sortingOrder;
	}
	public void setSortingOrder(String sortingOrder) {
		this.sortingOrder = sortingOrder;
	}
	
	public String getPreviousPage() {
		return previousPage;
	}
	public void setPreviousPage(String previousPage) {
		this.previousPage = previousPage;
	}
	
	public void setMap(String key,Object value){		
		map.put(key, value);
	}
	
	public Object getMap(String key) {		
		return map.get(key);
	}
	
	/**
	 * Returns the live map, not a copy, so changes made by the caller show up in later getMap
	 * calls.
	 */
	public Map<String,Object> getFullMap() {		
		return map;
	}

	public String getSortingColumnType() {
		return sortingColumnType;
	}
	public void setSortingColumnType(String sortingColumnType) {
		this.sortingColumnType = sortingColumnType;
	}
}
