/*
 * Checks CommonUtils: sorting an options map by value while ignoring case, and the application's
 * date format. That format puts the month first with two-digit month and day, round-trips a valid
 * date exactly, and turns null into an empty string.
 */
package com.sysavio.workflow.web.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class CommonUtilsTest {

    @Test
    void sortOrdersByValueIgnoringCase() {
        Map<String, String> options = new HashMap<String, String>();
        options.put("p", "pear");
        options.put("a", "Apple");
        options.put("b", "banana");

        // The keys follow their values "Apple", "banana", "pear", so the returned map keeps its
        // entries in sorted order.
        assertEquals(Arrays.asList("a", "b", "p"),
                Arrays.asList(CommonUtils.sort(options).keySet().toArray()));
    }

    @Test
    void dateRoundTripsThroughApplicationUiFormat() {
        assertEquals("12/25/2026", CommonUtils.formatDate(CommonUtils.getDate("12/25/2026")));
    }

    @Test
    void badDatesAreRejected() {
        // 13 is rejected as a month, which shows the month comes first. "1/2/2026" is rejected as
        // well, so one-digit fields are not accepted.
        assertThrows(IllegalArgumentException.class, () -> CommonUtils.getDate("13/01/2026"));
        assertThrows(IllegalArgumentException.class, () -> CommonUtils.getDate("1/2/2026"));
    }

    @Test
    void nullDatesFormatAsEmpty() {
        // Null gives an empty string rather than an exception, for both dates and times.
        assertEquals("", CommonUtils.formatDate(null));
        assertEquals("", CommonUtils.formatTime(null));
    }
}
