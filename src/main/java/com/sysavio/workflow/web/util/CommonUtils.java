/*
 * Static helpers that read time, date and character-encoding settings from the ApplicationUI
 * resource bundle, format or strictly parse dates with those patterns, and reorder a string map by
 * value. Each call fetches the bundle afresh, so nothing is cached between calls.
 */
package com.sysavio.workflow.web.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

public class CommonUtils {
	private static final Logger logger = Logger.getLogger(CommonUtils.class);
		
	private static final String FILE_NAME = "ApplicationUI";
	public static final String TIME_FORMAT = "timeFormat";
	public static final String DATE_FORMAT = "dateFormat";
	public static final String CHARACTER_ENCODING_PROPERTY = "characterEncoding";


	private CommonUtils() {
		throw new IllegalStateException("Utility class");
	  }

	/**
	 * Sorts the entries case-insensitively by value and returns a new insertion-ordered map.
	 * Example: {a=pear, b=Apple} becomes {b=Apple, a=pear}.
	 */
	public static Map<String,String> sort(Map<String,String> map){

		Map.Entry<String, String>[] entries = new Map.Entry[map.entrySet().size()];
		entries = map.entrySet().toArray(entries);

		Arrays.sort(entries, (lhs, rhs) -> lhs.getValue().toUpperCase().compareTo(rhs.getValue().toUpperCase()));

		logger.debug("Before Sorting ---->"+map);
		// The caller's map is emptied only after its entries are copied into the array, so callers
		// must use the returned map instead.
		map.clear();

		map = new LinkedHashMap<>();   
		for(Map.Entry<String, String> entry:entries){
			map.put(entry.getKey(), entry.getValue());
		}

		logger.debug("After Sorting---->"+map);

		return map;

	}

	public static String formatTime(java.util.Date date){
		ResourceBundle rbTimeFormat = ResourceBundle.getBundle(FILE_NAME);
		String format = rbTimeFormat.getString(TIME_FORMAT);
		SimpleDateFormat dateFormat = new SimpleDateFormat(format);
		// The pattern is looked up before the null check, so a missing bundle key throws even when
		// the date is null.
		if (date != null) {
			return dateFormat.format(date);
		}
		return "";
	}

	public static synchronized ResourceBundle getApplicationUIResourceBundle() {
		return ResourceBundle.getBundle(FILE_NAME);
	}

	public static String formatDate(java.util.Date date) {
		ResourceBundle rbDateFormat = ResourceBundle.getBundle(FILE_NAME);
		String format = rbDateFormat.getString(DATE_FORMAT);
		SimpleDateFormat dateFormat = new SimpleDateFormat(format);
		if (date != null) {
			return dateFormat.format(date);
		}
		return "";
	}

    /**
     * The trimmed input must first have exactly as many characters as the pattern. With a pattern
     * such as MM/dd/yyyy, 1/5/2020 is rejected, and strict parsing also rejects values like month
     * 13.
     */
    public static Date getDate(String date)
    {
        String format = getDateFormat();
        if (date.trim().length() != format.length())
        {
            throw new IllegalArgumentException("Date: " + date + " is not in the format: " + format);
        }

        SimpleDateFormat df = new SimpleDateFormat(format);
        df.setLenient(false);
        try
        {
            return df.parse(date);
        }
        catch (ParseException e)
        {
            // Parse failures are rethrown as the same unchecked type as a length mismatch.
            throw new IllegalArgumentException(e);
        }
    }

    public static String getDateFormat()
	{
		ResourceBundle rbDateFormat = ResourceBundle.getBundle(FILE_NAME);
		return rbDateFormat.getString(DATE_FORMAT);
	}

	public static String getCharacterEncoding()
	{
		ResourceBundle bundle = ResourceBundle.getBundle(FILE_NAME);
		return bundle.getString(CHARACTER_ENCODING_PROPERTY);
	}
	
}
