/*
 * JUnit tests of FormBean. Built from Account, it yields one element per introspected property in
 * that order, with labels and widget types guessed from the property. updateValue converts a map
 * of String arrays, or a servlet request's parameter map, into the wrapped bean. It refuses values
 * that don't convert and records an exception on the element.
 */
package com.calnoto.form;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.DynaProperty;
import org.apache.commons.beanutils.WrapDynaBean;
import org.junit.Test;

public class FormBeanTest {

	/**
	 * Wraps the caller's Account so updates land in that object, and gives days the option values
	 * 1 to 3 with labels; each test that updates through this submits days values from that set.
	 */
	static FormBean wrap(Account bean) {
		FormBean form = new FormBean(Account.class, new WrapDynaBean(bean));
		form.getFormElement("days").setOptionLabels(new String[] {"One", "Two", "Three"});
		form.getFormElement("days").setOptionValues(new int[] {1, 2, 3});
		return form;
	}

	@Test
	public void wrapsEachPropertyInAGuessedElement() {
		FormBean form = new FormBean(Account.class);
		DynaProperty[] props = form.getDynaClass().getDynaProperties();
		// Account has nine getter/setter pairs, so introspection yields nine properties and the
		// form lists the same count.
		assertEquals(9, props.length);
		assertEquals(9, form.getProperties().length);
		for (int i = 0; i < props.length; i++) {
			// The order array follows the introspected order index for index, and each element
			// holds the very DynaProperty object the class returned.
			assertEquals(props[i].getName(), form.getOrder()[i]);
			assertSame(props[i], form.getFormElement(props[i].getName()).getDynaprop());
		}
		// The label splits the camel-case name at capitals and capitalises the first word:
		// cardNumber becomes Card Number.
		assertEquals("Card Number", form.getFormElement("cardNumber").getLabel());
		assertEquals("checkbox", form.getFormElement("active").getWidgetType());
		assertEquals("multipleselect", form.getFormElement("days").getWidgetType());
		assertEquals("text", form.getFormElement("count").getWidgetType());
		// count is an int and not indexed, so it starts as text; once option values are set,
		// guessType's third check picks select.
		form.getFormElement("count").setOptionValues(new int[] {1, 2});
		assertEquals("select", form.getFormElement("count").getWidgetType());
	}

	@Test
	public void formatNameSpacesCapitalsAndDigits() {
		FormElement element = new FormBean(Account.class).getFormElement("id");
		// Digits are split off like capitals: zip5Code gives Zip, 5 and Code.
		assertEquals("Zip 5 Code", element.formatName("zip5Code"));
		assertEquals("Address 2", element.formatName("address2"));
	}

	@Test
	public void updateFromMapConvertsIntoTheBean() {
		Account bean = new Account();
		bean.setActive(true);
		// Values arrive as String arrays, as in a servlet parameter map; days takes both entries
		// as its multiple selection.
		Map in = new HashMap();
		in.put("cardNumber", new String[] {"4111"});
		in.put("count", new String[] {"3"});
		in.put("days", new String[] {"1", "2"});
		assertTrue(wrap(bean).updateValue(in));
		assertEquals("4111", bean.getCardNumber());
		assertEquals(3, bean.getCount());
		assertArrayEquals(new int[] {1, 2}, bean.getDays());
		// active is absent from the map, so it ends false though it was true, matching an
		// unchecked checkbox that submits nothing.
		assertFalse(bean.isActive());
	}

	@Test
	public void numberThatDoesNotConvertIsRefused() {
		Account bean = new Account();
		bean.setCount(5);
		FormBean form = wrap(bean);
		Map in = new HashMap();
		in.put("count", new String[] {"abc"});
		in.put("days", new String[] {"1"});
		// abc can't become an int, so the update reports false, the bean keeps its count of 5, and
		// the element holds the conversion message.
		assertFalse(form.updateValue(in));
		assertEquals(5, bean.getCount());
		assertEquals("Unable to read value", form.getFormElement("count").getExceptions()[0].getMessage());
	}

	@Test
	public void leftOutPropertyTakesTheWidgetsLastValue() {
		Account bean = new Account();
		bean.setNotes("old");
		FormBean form = wrap(bean);
		Map in = new HashMap();
		in.put("count", new String[] {"1"});
		in.put("days", new String[] {"2"});
		assertTrue(form.updateValue(in));
		// notes is absent and its widget has no earlier value, so the bean's old value is replaced
		// by null.
		assertNull(bean.getNotes());
		in.put("notes", new String[] {"first"});
		form.updateValue(in);
		in.remove("notes");
		bean.setNotes("changed");
		// After notes was once submitted as first, leaving it out again writes first back over the
		// bean's changed value.
		assertTrue(form.updateValue(in));
		assertEquals("first", bean.getNotes());
	}

	@Test
	public void updateFromServletRequest() {
		Account bean = new Account();
		Map in = new HashMap();
		in.put("cardNumber", new String[] {"4222"});
		in.put("count", new String[] {"7"});
		in.put("days", new String[] {"3"});
		in.put("active", new String[] {"on"});
		// A dynamic proxy implements HttpServletRequest: getParameterMap returns the map and every
		// other method returns null.
		HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] {HttpServletRequest.class},
				(proxy, method, args) -> method.getName().equals("getParameterMap") ? in : null);
		assertTrue(wrap(bean).updateValue(request, null));
		assertEquals("4222", bean.getCardNumber());
		assertEquals(7, bean.getCount());
		// The checkbox parameter on converts to true.
		assertTrue(bean.isActive());
	}
}
