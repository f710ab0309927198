/*
 * Date validator variant for time-only text: overriding getDate lets Date's parsing and
 * earliest/latest bounds apply to times. Without a locale, the default format takes the configured
 * time zone and leniency.
 */
package com.calnoto.form.validation;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class Time extends Date implements Validator {
	protected java.util.Date getDate(String in) throws ParseException {
		DateFormat format;
		if (locale == null) {
			format = SimpleDateFormat.getTimeInstance();
			if (getTimeZone() != null)
				format.setTimeZone(getTimeZone());
			format.setLenient(!strict);
			return format.parse(in);
		} else {
			format = SimpleDateFormat.getTimeInstance(getStyle(), getLocale());
			return format.parse(in);
		}
	}
}
