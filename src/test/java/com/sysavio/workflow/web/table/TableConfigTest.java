/*
 * Checks TableConfig.getTable: reading a table's attributes and columns, replacing an extension
 * marker column with the columns a loader returns, and the failure cases. Runtime properties,
 * passed as the third argument, reach the loader. An unknown id or a missing file gives null. A
 * loader class that cannot be found surfaces as ExceptionInInitializerError.
 */
package com.sysavio.workflow.web.table;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class TableConfigTest {

    static final File TABLES = new File("src/test/resources/tables.xml");

    /** A caller's loader: one 33% column for each name listed under the key. */
    public static class DateColumns implements ITableExtensionLoader {
        public List<Column> loadExtension(String extensionKey, Map<String, String> runtimeProperties) {
            List<Column> columns = new ArrayList<Column>();
            // Splits the runtime value on commas: "created,closed" gives two columns. The key
            // comes from the marker column's TableExtensionKey, so the test's map must hold that
            // key.
            for (String name : runtimeProperties.get(extensionKey).split(",")) {
                Column column = new Column();
                column.setColumnAttribute("ColumnName", name);
                // The test expects these columns to end with width 16%, not the 33% set here.
                column.setColumnAttribute("Width", "33%");
                columns.add(column);
            }
            return columns;
        }
    }

    @Test
    void readsTableAndExpandsExtensionColumnsInPlace() {
        // The map is the runtimeProperties the loader receives, keyed "dates".
        Table table = TableConfig.getInstance().getTable("orders", TABLES,
                Collections.singletonMap("dates", "created,closed"));

        assertEquals("orders", table.getId());
        assertEquals("id", table.getDefaultSortingColumn());
        assertEquals("ASCENDING", table.getDefaultSortingOrder());
        assertEquals("/orders.do", table.getActionPath());
        List<Column> columns = table.getColumns();
        // One plus two plus one: id, then the two loaded columns in the marker's place, then name.
        assertEquals(4, columns.size());
        assertEquals("id", columns.get(0).getColumnName());
        // The method name comes from configuration. Export calls it on each bean to fill that
        // column.
        assertEquals("getId", columns.get(0).getMethodName());
        assertEquals("20%", columns.get(0).getWidth());
        assertEquals("created", columns.get(1).getColumnName());
        assertEquals("16%", columns.get(1).getWidth());
        assertEquals("closed", columns.get(2).getColumnName());
        assertEquals("16%", columns.get(2).getWidth());
        assertEquals("name", columns.get(3).getColumnName());
    }

    @Test
    void unknownIdOrMissingFileGivesNull() {
        assertNull(TableConfig.getInstance().getTable("nope", TABLES));
        // A file that does not exist gives null rather than an exception.
        assertNull(TableConfig.getInstance().getTable("orders", new File("no-such-tables.xml")));
    }

    @Test
    void loaderClassThatDoesNotExistThrows() {
        // The "broken" table names a loader class that does not exist. The failure arrives as
        // ExceptionInInitializerError, not as ClassNotFoundException.
        assertThrows(ExceptionInInitializerError.class,
                () -> TableConfig.getInstance().getTable("broken", TABLES));
    }
}
