/*
 * Checks how PageSizeHandler resolves a page size from a pageSize parameter and a cookie named by
 * the constructor argument. A valid parameter is returned and stored in that cookie, and a later
 * request carrying only the cookie gets the same size back. A zero or non-numeric parameter with
 * no cookie gives -1 and sets no cookie.
 */
package com.sysavio.workflow.web.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import javax.servlet.http.Cookie;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

class PageSizeHandlerTest {

    private final PageSizeHandler handler = new PageSizeHandler("ordersPageSize");

    @Test
    void parameterIsStoredAndCookieIsReadBack() {
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.setParameter("pageSize", "25");
        MockHttpServletResponse response = new MockHttpServletResponse();

        assertEquals(25, handler.getPageSize(request, response));
        Cookie cookie = response.getCookie("ordersPageSize");
        assertEquals("25", cookie.getValue());

        MockHttpServletRequest next = new MockHttpServletRequest();
        // Replays the cookie from the first response, with no pageSize parameter.
        next.setCookies(cookie);
        assertEquals(25, handler.getPageSize(next, new MockHttpServletResponse()));
    }

    @Test
    void invalidParameterWithNoCookieGivesMinusOne() {
        // Zero is rejected along with non-numbers, so only positive sizes count. Each value
        // doubles as the assertion message, to show which input failed.
        for (String value : new String[] {"0", "abc"}) {
            MockHttpServletRequest request = new MockHttpServletRequest();
            request.setParameter("pageSize", value);
            MockHttpServletResponse response = new MockHttpServletResponse();

            assertEquals(-1, handler.getPageSize(request, response), value);
            assertNull(response.getCookie("ordersPageSize"), value);
        }
    }
}
