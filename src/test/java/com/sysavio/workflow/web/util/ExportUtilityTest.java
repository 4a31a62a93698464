/*
 * Checks that ExportUtility.exportDataToExcel writes an .xls workbook. Its columns come from the
 * table named by the tableName request parameter, and its rows come from calling each column's
 * method on every bean. headerName becomes the first row. Without tableName the call returns false
 * and writes no bytes. The test reads the response back with POI's HSSFWorkbook and compares every
 * row as strings.
 */
package com.sysavio.workflow.web.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sysavio.workflow.web.formbeans.BaseForm;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

class ExportUtilityTest {

    private static final File TABLES = new File("src/test/resources/tables.xml");

    /** A work order row as the application's search returns it. */
    public static class WorkOrder {
        private final String id;
        private final String name;

        WorkOrder(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String paramValue(String key) {
            // The Priority column calls this with its configured parameter, so the row for id 1
            // shows "priority of 1".
            return key + " of " + id;
        }
    }

    @Test
    void writesWorkbookOfTheTableColumns() throws Exception {
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.setParameter("tableName", "workOrders");
        request.setParameter("headerName", "Work orders");
        MockHttpServletResponse response = new MockHttpServletResponse();

        // The form has nothing set, and the sheet has no rows other than the header, the titles
        // and the data.
        assertTrue(new ExportUtility().exportDataToExcel(request, response, new BaseForm(),
                Arrays.asList(new WorkOrder("1", "Install"), new WorkOrder("2", "Repair")),
                TABLES, "ApplicationUI"));

        assertEquals("application/vnd.ms-excel", response.getContentType());
        try (HSSFWorkbook workbook = new HSSFWorkbook(
                new ByteArrayInputStream(response.getContentAsByteArray()))) {
            Sheet sheet = workbook.getSheetAt(0);
            assertEquals(Arrays.asList("Work orders"), cells(sheet.getRow(0)));
            // The column titles, in the table's column order.
            assertEquals(Arrays.asList("Id", "Name", "Priority"), cells(sheet.getRow(1)));
            assertEquals(Arrays.asList("1", "Install", "priority of 1"), cells(sheet.getRow(2)));
            assertEquals(Arrays.asList("2", "Repair", "priority of 2"), cells(sheet.getRow(3)));
            // getLastRowNum is zero-based, so 3 means exactly four rows: the header, the titles
            // and two beans.
            assertEquals(3, sheet.getLastRowNum());
        }
    }

    @Test
    void noTableNameWritesNothing() {
        MockHttpServletResponse response = new MockHttpServletResponse();

        assertFalse(new ExportUtility().exportDataToExcel(new MockHttpServletRequest(), response,
                new BaseForm(), Arrays.asList(new WorkOrder("1", "Install")), TABLES, "ApplicationUI"));
        // Returning false must leave the response body empty.
        assertEquals(0, response.getContentAsByteArray().length);
    }

    private static List<String> cells(Row row) {
        List<String> values = new ArrayList<String>();
        for (Cell cell : row) {
            // POI's getStringCellValue throws on a numeric cell, so this also checks that every
            // value was written as a string.
            values.add(cell.getStringCellValue());
        }
        return values;
    }
}
