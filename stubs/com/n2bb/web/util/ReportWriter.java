/*
 * Stand-in for an outside report library that can't be had here. It is a small working
 * replacement with only the member ExportUtility calls: it writes a real .xls workbook through
 * Apache POI's HSSF. It is not the original code.
 */
package com.n2bb.web.util;

import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.Collection;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

public final class ReportWriter {

    private ReportWriter() {
    }

    /**
     * Writes an "Excel" report to the response: the header, one row per filter pair, the sort,
     * the column names, then one row per bean with the result of methodNames[i], called with
     * parameters[i] as its one String argument unless that is empty.
     */
    public static void generateReport(HttpServletResponse response, String reportType,
            String header, String[][] filters, String sortBy, String[] columnNames,
            String[] methodNames, String[] parameters, Collection<?> beans) throws Exception {
        if (!"Excel".equals(reportType)) {
            throw new IllegalArgumentException("Unsupported report type: " + reportType);
        }
        try (HSSFWorkbook workbook = new HSSFWorkbook()) {
            HSSFSheet sheet = workbook.createSheet();
            addRow(sheet, header);
            if (filters != null) {
                for (String[] filter : filters) {
                    addRow(sheet, filter);
                }
            }
            if (sortBy != null) {
                addRow(sheet, "Sorted by", sortBy);
            }
            addRow(sheet, columnNames);
            for (Object bean : beans) {
                Object[] values = new Object[methodNames.length];
                for (int i = 0; i < methodNames.length; i++) {
                    boolean noParameter = parameters[i] == null || parameters[i].isEmpty();
                    Method method = noParameter ? bean.getClass().getMethod(methodNames[i])
                            : bean.getClass().getMethod(methodNames[i], String.class);
                    values[i] = noParameter ? method.invoke(bean) : method.invoke(bean, parameters[i]);
                }
                addRow(sheet, values);
            }
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Content-Disposition", "attachment; filename=\""
                    + header.replaceAll("[^A-Za-z0-9_.-]", "_") + ".xls\"");
            OutputStream out = response.getOutputStream();
            workbook.write(out);
            out.flush();
        }
    }

    private static void addRow(HSSFSheet sheet, Object... values) {
        HSSFRow row = sheet.createRow(sheet.getPhysicalNumberOfRows());
        for (int i = 0; i < values.length; i++) {
            row.createCell(i).setCellValue(values[i] == null ? "" : String.valueOf(values[i]));
        }
    }
}
