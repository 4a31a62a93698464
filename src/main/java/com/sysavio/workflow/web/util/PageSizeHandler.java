package com.sysavio.workflow.web.util;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PageSizeHandler
{
    public static final String PAGE_SIZE_PARAMETER = "pageSize";

    private final String parameterName;
    private final String cookieName;

    public PageSizeHandler(String cookieName)
    {
        this(PAGE_SIZE_PARAMETER, cookieName);
    }

    public PageSizeHandler(String parameterName, String cookieName)
    {
        this.parameterName = parameterName;
        this.cookieName = cookieName;
    }

    /**
    * if the pageSize request parameter is present, we will use this new value for the page size & persist it
    * to the cookie. If no such request parameter is present, we will read the last page size saved in the cookie
    * and return it.
    *
    * @param request http request object
    * @param response http response object
    * @return page size to be used
    */
    public int getPageSize(HttpServletRequest request, HttpServletResponse response)
    {
        String value = request.getParameter(parameterName);

        int pageSize = getPageSize(value);

        // Only a positive parameter is stored. Anything else falls back to the cookie, which can
        // itself give -1 when it is absent or invalid.
        if (pageSize <= 0)
        {
            pageSize = readPageSizeFromCookie(cookieName, request);
        }
        else
        {
            Cookie cookie = new Cookie(cookieName, Integer.toString(pageSize));
            // Integer.MAX_VALUE seconds keeps the choice in the browser effectively forever.
            cookie.setMaxAge(Integer.MAX_VALUE);
            response.addCookie(cookie);
        }

        return pageSize;
    }

    /**
     * Returns the parsed value, or -1 for null, blank, non-numeric, zero or negative input. For
     * example, " 25 " gives 25, while "0" and "abc" give -1.
     */
    private int getPageSize(String value)
    {
        int pageSize = -1;

        if (value == null) {
        	return pageSize;
        }
        value = value.trim();
        if (!value.isEmpty()) {
        	try {
                pageSize = Integer.parseInt(value);
                if (pageSize <= 0) {
                    pageSize = -1;
                }
            } catch (Exception e){
                // exception would result in a default value returned
            }
        }
        return pageSize;
    }

    private int readPageSizeFromCookie(String cookieName, HttpServletRequest request)
    {
        String value = null;

        Cookie[] cookies = request.getCookies();
        if (cookies != null) {
            for (Cookie cookie : cookies) {
                // The first cookie with the matching name wins.
                if (cookieName.equals(cookie.getName())) {
                    value = cookie.getValue();
                    break;
                }
            }
        }
        // Cookie values pass the same validation, so an edited or stale cookie cannot yield a
        // non-positive size.
        return getPageSize(value);
    }

    public String getPageSizeParameterName()
    {
        return parameterName;
    }

    public String getCookieName()
    {
        return cookieName;
    }

}
