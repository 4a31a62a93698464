/*
 * Serves a plain-text, paginated list of 25 generated work orders from a Jetty server that listens
 * only on the loopback address, at /workOrders. Each GET builds a new form and fills it from the
 * request parameters. It then applies the page size that PageSizeHandler resolves from a parameter
 * or cookie. Finally it either hands every row to ExportUtility for an Excel download, or prints
 * the slice of rows described by the form's SearchCriteria. The form loads its table definition
 * from tables.xml in the working directory, so the server must be started where that file is.
 */
package com.sysavio.workflow.example;

import com.sysavio.workflow.driver.search.SortParameter;
import com.sysavio.workflow.util.SearchCriteria;
import com.sysavio.workflow.web.formbeans.PaginationAndSortingForm;
import com.sysavio.workflow.web.table.Table;
import com.sysavio.workflow.web.table.TableConfig;
import com.sysavio.workflow.web.util.ExportUtility;
import com.sysavio.workflow.web.util.PageSizeHandler;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

/**
 * Example: a work order list page served the way the application's list action serves it.
 * Run from the example folder, which holds tables.xml.
 */
public class WorkOrderListExample {

    /**
     * A relative path, so it is resolved against the JVM's working directory. The form and the
     * export both read the same file, so they see the same table definition.
     */
    private static final File TABLES = new File("tables.xml");

    public static void main(String[] args) throws Exception {
        // Integer.getInteger reads the "port" system property, for example -Dport=9090, and gives
        // 8080 when it is absent or not a number.
        Server server = new Server(new InetSocketAddress("127.0.0.1", Integer.getInteger("port", 8080)));
        ServletContextHandler context = new ServletContextHandler();
        context.addServlet(new ServletHolder(new WorkOrderListServlet()), "/workOrders");
        server.setHandler(context);
        server.start();
        // join blocks the main thread until the server stops, which keeps the process alive.
        server.join();
    }

    /** The list page's form, holding the workOrders table. */
    public static class WorkOrderForm extends PaginationAndSortingForm {
        private static final long serialVersionUID = 1L;
        private Table table;

        /**
         * TableConfig gives null for an unknown table id or a missing file, as TableConfigTest
         * shows, so without tables.xml the table stays null.
         */
        public WorkOrderForm() {
            setTable("workOrders", TABLES);
        }

        public Table getTable() {
            return table;
        }

        protected void setTable(String tableName, File tableConfigPath) {
            table = TableConfig.getInstance().getTable(tableName, tableConfigPath);
        }
    }

    /** A work order row. */
    public static class WorkOrder {
        private final int id;

        WorkOrder(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return "Work order " + id;
        }

        public String getCreated() {
            // The id becomes a two-digit day, so id 5 gives "12/05/2026". The rows built here have
            // ids 1 to 25, so the days run from 01 to 25.
            return String.format("12/%02d/2026", id);
        }

        /** Value of a ParmValue column. */
        public String paramValue(String parameter) {
            // The value cycles with the id: id 1 gives "assignee 2", id 2 gives "assignee 3" and
            // id 3 gives "assignee 1", because 3 % 3 + 1 = 1.
            return parameter + " " + (id % 3 + 1);
        }
    }

    /** Does what the application's list action does. */
    static class WorkOrderListServlet extends HttpServlet {
        private static final long serialVersionUID = 1L;
        /**
         * Filled once in the constructor and only read by doGet, so concurrent requests share it
         * without writing to it.
         */
        private final List<WorkOrder> workOrders = new ArrayList<WorkOrder>();
        /**
         * Per PageSizeHandlerTest, a valid pageSize parameter is stored in the workOrdersPageSize
         * cookie and read back on later requests. The handler gives -1 when neither the parameter
         * nor the cookie holds a valid size.
         */
        private final PageSizeHandler pageSizeHandler = new PageSizeHandler("workOrdersPageSize");

        WorkOrderListServlet() {
            for (int id = 1; id <= 25; id++) {
                workOrders.add(new WorkOrder(id));
            }
        }

        @Override
        protected void doGet(HttpServletRequest request, HttpServletResponse response)
                throws ServletException, IOException {
            // A new form for each request, so paging and sort settings never carry over between
            // requests.
            WorkOrderForm form = new WorkOrderForm();
            try {
                // Copies each request parameter onto the bean property of the same name, such as
                // currentPageNo or sortingColumnName. A value that fails conversion surfaces as a
                // ServletException.
                BeanUtils.populate(form, request.getParameterMap());
            } catch (Exception e) {
                throw new ServletException(e);
            }
            int pageSize = pageSizeHandler.getPageSize(request, response);
            // Runs after populate, so a positive handler result wins. A result of -1 leaves
            // whatever size populate set, or the form's default.
            if (pageSize > 0) {
                form.setPageSize(pageSize);
            }
            if ("excel".equals(request.getParameter("export"))) {
                // The whole list is passed, not one page. ExportUtility needs a tableName
                // parameter: without one it returns false and writes nothing (see
                // ExportUtilityTest), which ends here as a 400. A working call is therefore
                // ?export=excel&tableName=workOrders.
                if (!new ExportUtility().exportDataToExcel(request, response, form, workOrders, TABLES, "ApplicationUI")) {
                    response.sendError(HttpServletResponse.SC_BAD_REQUEST, "Export failed");
                }
                return;
            }
            // Must come before getNumberOfPages and getSearchCriteria. The form rounds the page
            // count up and clamps the current page to it: 25 rows at 10 a page make 3 pages, and a
            // requested page 5 becomes page 3.
            form.setTotalRecords(workOrders.size());
            int pages = form.getNumberOfPages();
            SearchCriteria criteria = form.getSearchCriteria();
            // The first parameter holds the current sort. When none was requested it is the
            // table's default, as PaginationAndSortingFormTest shows.
            SortParameter sort = criteria.getParameters().get(0);
            // The start is zero-based. For page 3 at size 10, from is 20 and to is min(30, 25) =
            // 25, so rows 21 to 25 print. Clamping both ends keeps subList within bounds.
            int from = Math.min(criteria.getStartingRecordNumber(), workOrders.size());
            int to = Math.min(from + criteria.getRecordsCount(), workOrders.size());

            response.setContentType("text/plain;charset=UTF-8");
            PrintWriter out = response.getWriter();
            out.println("page " + form.getCurrentPageNo() + " of " + pages);
            out.println("sort: " + sort.getColumnName() + " " + sort.getSortingOrder());
            // For the test configuration this prints "10,20,50".
            out.println("page sizes: " + String.join(",", form.getPageSizes()));
            for (WorkOrder workOrder : workOrders.subList(from, to)) {
                out.println(workOrder.getId() + "\t" + workOrder.getName() + "\t" + workOrder.getCreated()
                        + "\t" + workOrder.paramValue("assignee"));
            }
        }
    }
}
