/*
 * Tests of HTML output for a FormBean over a fully filled Account. FormRenderer writes a table row
 * per element with label, control and error cell. It escapes values, hides the password, marks
 * selected options, applies CSS classes and shows exception messages. DisplayRenderer shows values
 * read-only, with the labels of selected options in place of their values.
 */
package com.calnoto.form.renderer;

import static org.junit.Assert.*;

import com.calnoto.form.Account;
import com.calnoto.form.FormBean;
import com.calnoto.form.validation.ValidationException;

import org.apache.commons.beanutils.WrapDynaBean;
import org.junit.Test;

public class RendererTest {

	/**
	 * Gives each widget kind something to show: sizes on cardNumber, a password, a three-row notes
	 * area, a hidden id, radio colors, and the same labelled options 1 to 3 for count and the days
	 * array.
	 */
	static FormBean form() {
		Account bean = new Account();
		bean.setCardNumber("a<b");
		bean.setPasswd("secret");
		bean.setNotes("line");
		bean.setId("7");
		bean.setActive(true);
		bean.setColor("blue");
		bean.setCount(2);
		// days is 3 then 1, so the display lists Three before One, following the bean's order, not
		// the options'.
		bean.setDays(new int[] {3, 1});
		FormBean form = new FormBean(Account.class, new WrapDynaBean(bean));
		form.getFormElement("cardNumber").setDisplayLength(20);
		form.getFormElement("cardNumber").setMaxStringLength(12);
		form.getFormElement("passwd").setWidgetType("password");
		form.getFormElement("notes").setDisplayHeight(3);
		form.getFormElement("id").setWidgetType("hidden");
		form.getFormElement("color").setWidgetType("radio");
		form.getFormElement("color").setOptionValues(new Object[] {"red", "blue"});
		form.getFormElement("color").setOptionLabels(new Object[] {"Red", "Blue"});
		String[] labels = {"One", "Two", "Three"};
		int[] values = {1, 2, 3};
		form.getFormElement("count").setOptionLabels(labels);
		form.getFormElement("count").setOptionValues(values);
		form.getFormElement("days").setOptionLabels(labels);
		form.getFormElement("days").setOptionValues(values);
		return form;
	}

	@Test
	public void formRendererWritesEachWidget() {
		FormBean form = form();
		form.getFormElement("active").addAttribute("data-x", "1");
		String html = new FormRenderer(form).toHTML();
		// The less-than sign is escaped, display and max length land in size and maxlength, and an
		// error cell with no message holds only a non-breaking space.
		assertTrue(html.contains("<tr><td>Card Number</td><td><input name='cardNumber' type='text' size='20' maxlength='12' value='a&lt;b' /></td><td class='error'>&nbsp;</td></tr>\n"));
		// The password control writes an empty value, so the bean's secret appears nowhere;
		// elements with no lengths set get size 40 and maxlength 100.
		assertTrue(html.contains("<input name='passwd' type='password' size='40' maxlength='100' value='' />"));
		assertFalse(html.contains("secret"));
		assertTrue(html.contains("<textarea name='notes' type='text' size='40' maxlength='100' rows='3' >line</textarea>"));
		// The regular expression allows only a newline before the hidden input and a row after it,
		// so it sits outside any table row.
		assertTrue(html.matches("(?s)(.*\n)?<input name='id' type='hidden' value='7' />(<tr>.*)?"));
		assertTrue(html.contains("<input name='active' type='checkbox' data-x='1' value='true' checked />"));
		// The added attribute is written once, not repeated elsewhere in the checkbox output.
		assertEquals(html.indexOf("data-x"), html.lastIndexOf("data-x"));
		assertTrue(html.contains("<input name='color' type='radio' value='red' />Red"));
		assertTrue(html.contains("<input name='color' type='radio' value='blue' checked />Blue"));
		// count is 2, so the option with value 2 is selected.
		assertTrue(html.contains("<select name='count' size='1' >\t<option value='1' >One</option>\n\t<option value='2' selected >Two</option>"));
		assertTrue(html.contains("<select name='days' multiple size='1' >\t<option value='1' selected >One</option>\n\t<option value='2' >Two</option>\n\t<option value='3' selected >Three</option>"));
		// tags has no options, so this text replaces its control.
		assertTrue(html.contains("<tr><td>Tags</td><td>None available.</td>"));
	}

	@Test
	public void formRendererClassesAndMessages() {
		FormBean form = form();
		// The form-wide class goes to elements without their own, here count and cardNumber's
		// error cell, while notes uses its own class on label, cell and control.
		form.setDefaultCssClass("form");
		form.getFormElement("notes").setCssClass("own");
		form.getFormElement("cardNumber").addException(new ValidationException("Bad card."));
		form.getFormElement("color").addException(new Exception());
		String html = new FormRenderer(form).toHTML();
		assertTrue(html.contains("<tr><td class='own'>Notes</td><td class='own'><textarea name='notes' type='text' class='own' "));
		assertTrue(html.contains("<tr><td class='form'>Count</td><td class='form'><select name='count' class='form' "));
		assertTrue(html.contains("value='a&lt;b' /></td><td class='form'>&nbsp;Bad card.</td></tr>"));
		// A plain Exception with no message is shown as System error., whereas the
		// ValidationException shows its own message.
		assertTrue(html.contains("Blue\n</td><td class='form'>&nbsp;System error.</td></tr>"));
	}

	@Test
	public void displayRendererShowsValuesAndSelectedLabels() {
		DisplayRenderer renderer = new DisplayRenderer(form());
		String html = renderer.toHTML();
		assertTrue(html.contains("<tr><td >Notes</td><td >line</td></tr>\n"));
		assertTrue(html.contains("<tr><td >Count</td><td >Two</td></tr>\n"));
		assertTrue(html.contains("<tr><td >Days</td><td >Three<br />One</td></tr>\n"));
		// The hidden id's value 7 doesn't appear in the display output.
		assertFalse(html.contains(">7<"));
		// Horizontal mode writes no row tags, only the label and value cells.
		renderer.setHorizontal(true);
		html = renderer.toHTML();
		assertFalse(html.contains("<tr>"));
		assertTrue(html.contains("<td >Count</td><td >Two</td>\n"));
	}
}
