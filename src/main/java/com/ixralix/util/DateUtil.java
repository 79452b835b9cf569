/*
 * Each call builds its own lenient formatter, so out-of-range fields roll over instead of failing,
 * and text it cannot parse becomes an IllegalArgumentException.
 */
package com.ixralix.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DateUtil {

	/**
	 * Compares two "yyyy-MM-dd" dates: negative when first is before second, 0 when they are the
	 * same day and positive when first is after second.
	 */
	public static int compareDates(String first, String second) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			return sdf.parse(first).compareTo(sdf.parse(second));
		} catch (ParseException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
