/*
 * Checks that PageConfig reads a page's fields in document order and fills each field's options
 * from its source. The sources are inline values, the getOptionsMap hook for "db", and an
 * ISearchFieldDataProvider class for "class". SearchPageConfig's hook returns one entry keyed by
 * the name it receives, so the status options reveal which name the config passed. An unknown page
 * name gives null rather than an exception.
 */
package com.sysavio.workflow.web.page;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class PageConfigTest {

    static final File PAGES = new File("src/test/resources/pages.xml");

    /** A caller's provider for source="class". */
    public static class Templates implements ISearchFieldDataProvider {
        public Map<String, String> getData() {
            return Collections.singletonMap("T1", "Install");
        }
    }

    /** A caller's PageConfig: options for source="db" by field name. */
    static class SearchPageConfig extends PageConfig {
        private static final long serialVersionUID = 1L;
        /**
         * The returned key echoes its argument, so the assertion on the status field shows that
         * the config passes the trimmed name "status".
         */
        protected Map<String, String> getOptionsMap(String optionsName) {
            return Collections.singletonMap(optionsName, "from db");
        }
    }

    @Test
    void readsFieldsWithOptionsFromEachSource() throws Exception {
        Page page = new SearchPageConfig().getPage("workOrderSearch", PAGES);

        // " status " keeps its spaces in the field list, yet the map lookups below use the trimmed
        // "status".
        assertEquals(Arrays.asList("keyword", "priority", " status ", "template"),
                page.getFields().stream().map(Field::getName).collect(Collectors.toList()));
        // In document order.
        assertEquals("{H=High, L=Low}", page.getFieldsMap().get("priority").getValuesMap().toString());
        // source="db" options come from getOptionsMap, not from the XML.
        assertEquals(Collections.singletonMap("status", "from db"),
                page.getFieldsMap().get("status").getValuesMap());
        // source="class" options are exactly what Templates.getData returns.
        assertEquals(Collections.singletonMap("T1", "Install"),
                page.getFieldsMap().get("template").getValuesMap());
    }

    @Test
    void unknownPageGivesNull() throws Exception {
        assertNull(new SearchPageConfig().getPage("nope", PAGES));
    }
}
