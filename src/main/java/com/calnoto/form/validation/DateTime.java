/*
 * Date validator variant that parses combined date-and-time text. Overriding getDate lets Date's
 * parse step and earliest/latest bounds apply to date-times.
 */
package com.calnoto.form.validation;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DateTime extends Date implements Validator {
	protected java.util.Date getDate(String in) throws ParseException {
		DateFormat format;
		if (locale == null) {
			format = SimpleDateFormat.getDateTimeInstance();
			if (getTimeZone() != null)
				format.setTimeZone(getTimeZone());
			format.setLenient(!strict);
			return format.parse(in);
		} else {
			// The single style value is used for both the date part and the time part.
			format = SimpleDateFormat.getDateTimeInstance(getStyle(), getStyle(), getLocale());
			return format.parse(in);
		}
	}
}
