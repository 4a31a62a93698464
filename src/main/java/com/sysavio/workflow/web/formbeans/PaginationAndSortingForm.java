/*
 * Turns a form's page number, page size and sort fields into a SearchCriteria for a paged, sorted
 * query. Defaults for page number and page size come from the UI resource bundle when the form is
 * built. Sort column and order fall back to the subclass's Table when left empty. getNumberOfPages
 * records the page count as maximumPageNumber, and getCurrentPageNo clamps to it only after that,
 * so setTotalRecords then getNumberOfPages should run before a page number is trusted.
 */
package com.sysavio.workflow.web.formbeans;

import static com.sysavio.workflow.web.common.StaticCodes.DEFAULT_PAGE_NO;
import static com.sysavio.workflow.web.common.StaticCodes.DEFAULT_PAGE_SIZE;
import static com.sysavio.workflow.web.common.StaticCodes.EMPTY_STRING;
import static com.sysavio.workflow.web.common.StaticCodes.PAGE_SIZES;

import com.sysavio.workflow.driver.search.SearchType;
import com.sysavio.workflow.driver.search.SortParameter;
import com.sysavio.workflow.util.SearchCriteria;
import com.sysavio.workflow.util.SortingOrder;
import com.sysavio.workflow.web.table.Table;
import com.sysavio.workflow.web.util.CommonUtils;

import java.io.File;
import java.util.ResourceBundle;

/**
 * This class provide pagination and sorting capabilities for the
 * inheriting {@code ActionForm}.
 */
public abstract class PaginationAndSortingForm extends BaseForm {
    private static final long serialVersionUID = 1L;
    private int totalRecords;
    private final int defaultPageNo;
    private final int defaultPageSize;
    private final String pageSizes;
    private int maximumPageNumber;
    private SearchCriteria searchCriteria = new SearchCriteria();

    /**
     * A missing bundle key or a value that is not an integer makes this constructor throw, so the
     * form cannot be built without all three entries.
     */
    public PaginationAndSortingForm() {
    	   ResourceBundle rbPaginationConstants = CommonUtils
    				.getApplicationUIResourceBundle();
    	   defaultPageNo = Integer.parseInt(rbPaginationConstants
                   .getString(DEFAULT_PAGE_NO));
           defaultPageSize = Integer.parseInt(rbPaginationConstants
                   .getString(DEFAULT_PAGE_SIZE));
           pageSizes = rbPaginationConstants.getString(PAGE_SIZES);

    }

    public SearchCriteria getSearchCriteria() {

    	// A non-blank column type adds a SortParameter that also carries a SearchType; otherwise
    	// only column and order are passed, and both paths convert the order text with
    	// SortingOrder.valueOf.
    	if(getSortingColumnType()!=null && !getSortingColumnType().trim().equals("")){
    		searchCriteria.addParameter(new SortParameter(getSortingColumnName(),
                    SortingOrder.valueOf(getSortingOrder()),SearchType.valueOf(getSortingColumnType())));
    	} else {
    	         searchCriteria.addParameter(new SortParameter(getSortingColumnName(),
                 SortingOrder.valueOf(getSortingOrder())));
    	}
        // Pages count from 1: page 3 at 20 records per page starts at record 40, and the
        // getCurrentPageNo call here may also correct the stored page number.
        searchCriteria
                .setStartingRecordNumber((getCurrentPageNo() - 1) * getRecordsPerPage());
        searchCriteria.setRecordsCount(getRecordsPerPage());
        return searchCriteria;
    }

    @Override
    public int getCurrentPageNo() {
        // Zero or negative pages become the bundle default, and a page past the maximum becomes
        // that maximum, so 8 with a maximum of 5 gives 5; a maximum of 0 turns the upper clamp
        // off.
        if (super.getCurrentPageNo() <= 0) {
            setCurrentPageNo(defaultPageNo);
        } else if (getMaximumPageNumber() != 0
                && super.getCurrentPageNo() > getMaximumPageNumber()) {

            setCurrentPageNo(getMaximumPageNumber());
        }
        return super.getCurrentPageNo();
    }

    private int getRecordsPerPage() {
        // Falls back to the bundle default when no size was chosen, matching getPageSize.
        if (getPageSize() == 0) {
            return defaultPageSize;
        } else {
            return getPageSize();
        }
    }

    public int getNumberOfPages() {
        // Ceiling division: 45 records at 20 per page gives 2 full pages plus a remainder, so 3;
        // 40 gives exactly 2; 0 records gives 0, which leaves getCurrentPageNo without an upper
        // bound.
        int numberOfPages = getTotalRecords() % getRecordsPerPage() == 0 ? getTotalRecords()
                / getRecordsPerPage() : (getTotalRecords() / getRecordsPerPage()) + 1;
        setMaximumPageNumber(numberOfPages);
        return numberOfPages;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    /**
     * This return available page sizes only for display purpose in web page
     *
     */
    public String[] getPageSizes() {
        // Splits the bundle text on commas without trimming, so the text 10, 20 yields a second
        // entry with a leading space.
        return pageSizes.split(",");
    }


    @Override
    public int getPageSize() {
        // A stored size of 0 means none was chosen, so callers see the bundle default instead.
        if (super.getPageSize() == 0) {
            return defaultPageSize;
        }
        return super.getPageSize();
    }

    public abstract Table getTable();
    
        protected abstract void setTable(String tableName, File tableConfigPath);

    public String getActionPath() {
        // Returns null while the subclass has no table.
        return (getTable() != null)? this.getTable().getActionPath() : null;
    }

    public int getMaximumPageNumber() {
        return maximumPageNumber;
    }

    public void setMaximumPageNumber(int maximumPageNumber) {
        this.maximumPageNumber = maximumPageNumber;
    }

    @Override
    public String getSortingColumnName() {
        // An empty stored column falls back to the table's default; with no table, the empty text
        // is returned as it is.
        if (super.getSortingColumnName().equals(EMPTY_STRING) && getTable() != null) {
            return getTable().getDefaultSortingColumn();
        }
        return super.getSortingColumnName();
    }

    @Override
    public String getSortingOrder() {
        // The same fallback applies to the order, whose result getSearchCriteria passes to
        // SortingOrder.valueOf.
        if (super.getSortingOrder().equals(EMPTY_STRING) && getTable() != null) {
            return getTable().getDefaultSortingOrder();
        }
        return super.getSortingOrder();
    }

}
