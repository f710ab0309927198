package com.calnoto.form.validation;

import com.calnoto.form.FormElement;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.validator.GenericValidator;

/**
 * With no locale the value is parsed and checked against earliest and latest. With a locale only
 * GenericValidator.isDate is used, so the bounds, time zone and strictness are ignored.
 */
public class Date implements Validator {

	Locale locale = null;
	TimeZone timeZone = null;
	int style = DateFormat.SHORT;
	boolean strict = false;
	java.util.Date earliest = null;
	java.util.Date latest = null;

	
	/**
	 * Returns the earliest date that will be considered valid.
	 * @return java.util.Date
	 */
	public java.util.Date getEarliest() {
		return earliest;
	}

	/**
	 * Returns the latest date that will be considered valid.
	 * @return java.util.Date
	 */
	public java.util.Date getLatest() {
		return latest;
	}

	/**
	 * Set the earliest date that will be considered valid.
	 * If a date before this date is supplied, then it will be considered
	 * invalid.
	 * @param earliest The earliest date that will be considered valid.
	 */
	public void setEarliest(java.util.Date earliest) {
		this.earliest = earliest;
	}

	/**
	 * Set the latest date that will be considered valid.
	 * If a date after this date is supplied, then it will be considered
	 * invalid.
	 * @param latest The latest date that will be considered valid.
	 */
	public void setLatest(java.util.Date latest) {
		this.latest = latest;
	}

	/**
	 * Converts a supplied date as a string to a java.util.Date object, using the
	 * DateFormat.parse method.
	 * @param in String representation of the desired date.
	 * @return java.util.Date The parsed date result.
	 */
	protected java.util.Date getDate(String in) throws ParseException {
		DateFormat format;
		if (locale == null) {
			format = SimpleDateFormat.getDateInstance();
			if (getTimeZone() != null)
				format.setTimeZone(getTimeZone());
			// Leniency is the inverse of strict, so the default of false accepts out-of-range
			// fields that roll over into the next unit.
			format.setLenient(!strict);
			return format.parse(in);
		} else {
			// The locale branch applies neither the time zone nor the strict flag.
			format = SimpleDateFormat.getDateInstance(getStyle(), getLocale());
			return format.parse(in);
		}
	}

	/**
	 * Checks to see if a supplied date is valid.
	 */
	public boolean isValid(FormElement element, Object newValue) throws ValidationException {
		boolean ok = false;

		if (locale == null) {
			java.util.Date current;
			try {
				// A non-String value fails the cast with a ClassCastException, not a
				// ValidationException.
				current = getDate((String) newValue);
			} catch (ParseException e1) {
				throw new ValidationException("Unable to parse entered date.");
			}
			// The bounds are inclusive: a date equal to earliest or latest passes.
			if (earliest != null && current.before(earliest))
				throw new ValidationException("Date entered is before earliest allowed date : " + earliest.toLocaleString());
			if (latest != null && current.after(latest))
				throw new ValidationException("Date entered is after latest allowed date : " + latest.toLocaleString());
			ok = true;
		} else {
			ok = GenericValidator.isDate((String) newValue, locale);
		}
		// Only the locale branch can reach here with ok false.
		if (!ok) {
			throw new ValidationException("Invalid date.");
		}
		return ok;
	}

	/**
	 * Returns true if the Date validator is being strict regarding the date
	 * format.
	 * @return boolean Whether or not the validator is being strict.
	 */
	public boolean isStrict() {
		return strict;
	}

	/**
	 * Sets if the Date validator is being strict or not.
	 * Defaults to false, aka being lenient.
	 * @param strict The state to use.
	 */
	public void setStrict(boolean strict) {
		this.strict = strict;
	}

	/**
	 * Returns the TimeZone that the default date parsing will use.
	 * Defaults to null, meaning to use the default timezone.
	 * @return The TimeZone.
	 */
	public TimeZone getTimeZone() {
		return timeZone;
	}

	/**
	 * Sets the TimeZone that the default date parsing will use.
	 * Defaults to null, meaning to use the default timezone.
	 * @param timeZone The TimeZone.
	 */
	public void setTimeZone(TimeZone timeZone) {
		this.timeZone = timeZone;
	}

	public Locale getLocale() {
		return locale;
	}

	/**
	 * Sets the Locale used for DateFormat translations.
	 * This defaults to null. If null, it will do a
	 * simple parse for strictness. If not null, it will do a 
	 * GenericValidator.isDate(value, locale) check.
	 *
	 */
	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	/**
	 * Returns the style used for DateFormat translations.
	 * This defaults to DateFormat.SHORT.
	 */
	public int getStyle() {
		return style;
	}

	/**
	 * Sets the style used for DateFormat translations.
	 * This defaults to DateFormat.SHORT.
	 */
	public void setStyle(int style) {
		this.style = style;
	}

}
