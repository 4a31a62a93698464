/*
 * Checks how PaginationAndSortingForm turns the page number, page size and sort settings into
 * SearchCriteria, and where its defaults come from. Each test builds a subclass that loads the
 * workOrders table from the test tables.xml. The assertions rely on that table having the default
 * sort "created" DESCENDING, page sizes 10, 20 and 50, and the action path /workOrders.do. The
 * paging tests also show that setTotalRecords must be called before the page count is read.
 */
package com.sysavio.workflow.web.formbeans;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.sysavio.workflow.driver.search.SearchType;
import com.sysavio.workflow.driver.search.SortParameter;
import com.sysavio.workflow.util.SearchCriteria;
import com.sysavio.workflow.util.SortingOrder;
import com.sysavio.workflow.web.table.Table;
import com.sysavio.workflow.web.table.TableConfig;

import java.io.File;

import org.junit.jupiter.api.Test;

class PaginationAndSortingFormTest {

    /** A caller's list form holding its Table. */
    static class WorkOrderForm extends PaginationAndSortingForm {
        private static final long serialVersionUID = 1L;
        private Table table;

        WorkOrderForm() {
            setTable("workOrders", new File("src/test/resources/tables.xml"));
        }

        public Table getTable() {
            return table;
        }

        protected void setTable(String tableName, File tableConfigPath) {
            table = TableConfig.getInstance().getTable(tableName, tableConfigPath);
        }
    }

    @Test
    void searchCriteriaUsesTableDefaultSortAndPageWindow() {
        WorkOrderForm form = new WorkOrderForm();
        // Page 3 at 20 a page gives a zero-based starting record of (3 − 1) × 20 = 40 and a count
        // of 20.
        form.setCurrentPageNo(3);
        form.setPageSize(20);

        SearchCriteria criteria = form.getSearchCriteria();

        SortParameter sort = criteria.getParameters().get(0);
        assertEquals("created", sort.getColumnName());
        assertEquals(SortingOrder.DESCENDING, sort.getSortingOrder());
        // No column type was set, so the type stays null.
        assertNull(sort.getSearchType());
        assertEquals(40, criteria.getStartingRecordNumber());
        assertEquals(20, criteria.getRecordsCount());
    }

    @Test
    void sortingColumnTypeReachesSortParameter() {
        WorkOrderForm form = new WorkOrderForm();
        form.setSortingColumnName("closed");
        form.setSortingOrder("ASCENDING");
        // The type string selects the SearchType constant of the same name, so "DATE" gives
        // SearchType.DATE.
        form.setSortingColumnType("DATE");

        SortParameter sort = form.getSearchCriteria().getParameters().get(0);

        assertEquals("closed", sort.getColumnName());
        assertEquals(SortingOrder.ASCENDING, sort.getSortingOrder());
        assertEquals(SearchType.DATE, sort.getSearchType());
    }

    @Test
    void zeroPageAndPageSizeTakeApplicationUiDefaults() {
        // With no page or size set, the form reports page 1 and size 10, so the window is records
        // 0 to 9.
        WorkOrderForm form = new WorkOrderForm();

        SearchCriteria criteria = form.getSearchCriteria();

        assertEquals(1, form.getCurrentPageNo());
        assertEquals(10, form.getPageSize());
        assertEquals(0, criteria.getStartingRecordNumber());
        assertEquals(10, criteria.getRecordsCount());
    }

    @Test
    void pageCountRoundsUpAndClampsCurrentPage() {
        WorkOrderForm form = new WorkOrderForm();
        // 45 records at 20 a page: 45 / 20 rounds up to 3 pages, and the requested page 5 is
        // clamped down to 3.
        form.setTotalRecords(45);
        form.setPageSize(20);
        form.setCurrentPageNo(5);

        assertEquals(3, form.getNumberOfPages());
        assertEquals(3, form.getCurrentPageNo());
    }

    @Test
    void pageSizesAndActionPathComeFromConfiguration() {
        WorkOrderForm form = new WorkOrderForm();

        // Neither value is set on the form, so both come from the workOrders table configuration.
        assertArrayEquals(new String[] {"10", "20", "50"}, form.getPageSizes());
        assertEquals("/workOrders.do", form.getActionPath());
    }
}
