/*
 * Tests of converters between objects and strings. An ObjectPropertyConverter lets select elements
 * pick ChildTest objects by id and render those objects back as selected options. ConversionUtils
 * reads one property from each object and builds objects from strings. ChildConverter converts
 * between a ChildTest and its last name.
 */
package com.calnoto.form.converter;

import static org.junit.Assert.*;

import com.calnoto.form.FormBean;
import com.calnoto.form.FormElement;
import com.calnoto.form.renderer.FormRenderer;
import com.calnoto.form.test.ChildConverter;
import com.calnoto.form.test.ChildTest;
import com.calnoto.form.test.ParentTest;
import com.calnoto.form.util.ConversionUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.beanutils.WrapDynaBean;
import org.junit.Test;

public class ConverterTest {

	@Test
	public void objectsArePickedById() {
		ParentTest parent = new ParentTest();
		FormBean form = new FormBean(ParentTest.class, new WrapDynaBean(parent));
		// Submitted strings become ChildTest objects carrying that string as their id, and objects
		// turn back into their id.
		Converter byId = new ObjectPropertyConverter(ChildTest.class, "id");
		String[] labels = new ConversionUtils().getPropertyAsString(ParentTest.getChildren(), "lastName");
		String[] ids = {"0", "1", "2"};
		// owner holds one object and participants an array, so the same converter and options
		// serve a select and a multiple select.
		FormElement[] pickers = {form.getFormElement("owner"), form.getFormElement("participants")};
		for (int i = 0; i < pickers.length; i++) {
			pickers[i].setConverter(byId);
			pickers[i].setOptionLabels(labels);
			pickers[i].setOptionValues(ids);
		}
		Map in = new HashMap();
		in.put("owner", new String[] {"1"});
		in.put("participants", new String[] {"0", "2"});
		assertTrue(form.updateValue(in));
		assertEquals("1", parent.getOwner().getId());
		// The two submitted ids become two objects, kept in submission order.
		assertEquals(2, parent.getParticipants().length);
		assertEquals("0", parent.getParticipants()[0].getId());
		assertEquals("2", parent.getParticipants()[1].getId());
		String html = new FormRenderer(form).toHTML();
		// Rendering turns the bean's objects back into ids to mark options: owner 1 selects
		// Johnson, participants 0 and 2 select Smith and Stevens.
		assertTrue(html.contains("<select name='owner' size='1' >\t<option value='0' >Smith</option>\n\t<option value='1' selected >Johnson</option>"));
		assertTrue(html.contains("<select name='participants' multiple size='1' >\t<option value='0' selected >Smith</option>\n\t<option value='1' >Johnson</option>\n\t<option value='2' selected >Stevens</option>"));
		// Only an object of the converter's own class has an id
		assertNull(byId.objectToString("1"));
	}

	@Test
	public void conversionUtilsBothWays() throws Exception {
		ConversionUtils utils = new ConversionUtils();
		assertArrayEquals(new String[] {"Smith", "Johnson", "Stevens"}, utils.getPropertyAsString(ParentTest.getChildren(), "lastName"));
		// An unknown property gives a null entry per object instead of an error, and an empty
		// input gives null instead of an empty array.
		assertArrayEquals(new String[] {null}, utils.getPropertyAsString(new Object[] {new ChildTest()}, "nosuch"));
		assertNull(utils.getPropertyAsString(new Object[0], "id"));
		// Each string becomes a ChildTest with that string set as its id, in input order.
		Object[] made = utils.getObjectsFromStrings(ChildTest.class, "id", new String[] {"4", "5"});
		assertEquals("4", ((ChildTest) made[0]).getId());
		assertEquals("5", ((ChildTest) made[1]).getId());
		try {
			utils.getObjectsFromStrings(ChildTest.class, "nosuch", new String[] {"4"});
			fail();
		} catch (Exception e) {
			// Setting an unknown property fails with this fixed message.
			assertEquals("Unable to convert string to object", e.getMessage());
		}
	}

	@Test
	public void childConverterBothWays() {
		ChildConverter converter = new ChildConverter();
		assertEquals("Smith", converter.convert(String.class, ParentTest.getChildren()[0]));
		assertEquals("Stevens", ((ChildTest) converter.convert(ChildTest.class, "Stevens")).getLastName());
		// A target type the converter doesn't handle, here Integer, yields null.
		assertNull(converter.convert(Integer.class, "Stevens"));
	}
}
