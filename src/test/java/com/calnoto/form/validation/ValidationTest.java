/*
 * Tests of validators on a text element. Some refuse by throwing and put their message on the
 * element, others refuse with no message, and the date and time validators parse text in the
 * default formats. The default locale and time zone are pinned to US and UTC around each test, so
 * formatted strings come out the same on any machine.
 */
package com.calnoto.form.validation;

import static org.junit.Assert.*;

import com.calnoto.form.Account;
import com.calnoto.form.FormElement;
import com.calnoto.form.FormBean;

import java.text.DateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ValidationTest {

	Locale locale;
	TimeZone zone;

	/**
	 * Saves the JVM-wide defaults before changing them, so restore can put them back after each
	 * test.
	 */
	@Before
	public void pin() {
		locale = Locale.getDefault();
		zone = TimeZone.getDefault();
		Locale.setDefault(Locale.US);
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
	}

	@After
	public void restore() {
		Locale.setDefault(locale);
		TimeZone.setDefault(zone);
	}

	/**
	 * Submits the value to a text element with the validator: null when accepted, the message when
	 * refused, or "" when refused with no message.
	 */
	static String submit(Validator validator, String value) throws ValidationException {
		// A fresh form and element per call keep one submission's validators and exceptions out of
		// the next.
		FormElement element = new FormBean(Account.class).getFormElement("cardNumber");
		element.addValidator(validator);
		Map in = new HashMap();
		in.put("cardNumber", new String[] {value});
		boolean ok = element.updateValue(in);
		Exception[] problems = element.getExceptions();
		// An accepted value must leave no exceptions on the element.
		if (ok) {
			assertNull(problems);
			return null;
		}
		// A refusal with no recorded exception returns the empty string, keeping it apart from
		// acceptance's null.
		return problems == null ? "" : problems[0].getMessage();
	}

	static java.util.Date day(int year, int month, int date) {
		// Calendar months count from zero, so month 1, January, becomes 0.
		return new GregorianCalendar(year, month - 1, date).getTime();
	}

	@Test
	public void throwingValidatorsShowTheirMessage() throws Exception {
		assertEquals("Not a valid email address (1)", submit(new Email(), "someone@nowhere"));
		assertNull(submit(new Email(), "someone@mail.com"));
		assertEquals("Invalid credit card number.", submit(new CreditCard(), "1234"));
		assertNull(submit(new CreditCard(), "4111111111111111"));
		Date range = new Date();
		range.setEarliest(day(2020, 1, 1));
		range.setLatest(day(2020, 12, 31));
		DateFormat format = DateFormat.getDateInstance();
		assertTrue(submit(range, format.format(day(2019, 12, 31))).startsWith("Date entered is before earliest allowed date : "));
		assertTrue(submit(range, format.format(day(2021, 1, 1))).startsWith("Date entered is after latest allowed date : "));
		// The latest bound itself is accepted, since the parsed date equals it exactly.
		assertNull(submit(range, format.format(day(2020, 12, 31))));
		assertEquals("Unable to parse entered date.", submit(range, "someday"));
		Date local = new Date();
		local.setLocale(Locale.US);
		// For US month/day/year text, month 13 and day 45 are refused.
		assertEquals("Invalid date.", submit(local, "13/45/2020"));
		assertNull(submit(local, "12/31/2020"));
	}

	@Test
	public void falseValidatorsRefuseWithNoMessage() throws Exception {
		assertEquals("", submit(new MaxLength(3), "abcd"));
		assertNull(submit(new MaxLength(3), "abc"));
		assertEquals("", submit(new MinLength(3), "ab"));
		assertEquals("", submit(new RegExp("^[0-9]+$"), "12a"));
		assertEquals("", submit(new URL(), "not a url"));
		assertEquals("", submit(new Double(), "1.5x"));
	}

	@Test
	public void timeAndDateTimeParseTheirOwnFormats() throws Exception {
		// GregorianCalendar months count from zero, so 5 is June; the strings come from the
		// default time and date-time formats.
		java.util.Date when = new GregorianCalendar(2020, 5, 1, 15, 30).getTime();
		String time = DateFormat.getTimeInstance().format(when);
		String dateTime = DateFormat.getDateTimeInstance().format(when);
		assertNull(submit(new Time(), time));
		assertNull(submit(new DateTime(), dateTime));
		// A time string parses neither as a date nor as a date-time, which needs both parts.
		assertEquals("Unable to parse entered date.", submit(new Date(), time));
		assertEquals("Unable to parse entered date.", submit(new DateTime(), time));
	}
}
