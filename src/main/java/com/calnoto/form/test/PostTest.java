/*
 * Drives a TestBean form through a simulated submission. Options, widget types, an Email validator
 * and a default CSS class are set on the elements, then updateValue applies createMap's
 * parameters. The result flag and each element's property, current value and exceptions are
 * printed, followed by the edit HTML and the read-only HTML.
 */
package com.calnoto.form.test;

import com.calnoto.form.FormBean;
import com.calnoto.form.FormElement;
import com.calnoto.form.renderer.DisplayRenderer;
import com.calnoto.form.renderer.FormRenderer;
import com.calnoto.form.validation.Email;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.beanutils.WrapDynaBean;

public class PostTest {

	/**
	 * Each value is a one-item String array, as in a servlet parameter map; "Submit" matches no
	 * TestBean property.
	 */
	public static Map createMap() {
		String[] zeroStringArray = { "0" };
		String[] oneStringArray = { "1" };
		String[] submitArray = { "Submit" };
		String[] nameArray = { "tester@mail.example" };

		Map myMap = new HashMap();

		myMap.put("intTest", zeroStringArray);
		myMap.put("intArrayTest", oneStringArray);
		myMap.put("Submit", submitArray);
		myMap.put("stringArrayTest", oneStringArray);
		myMap.put("longArrayTest", oneStringArray);
		myMap.put("stringTester", nameArray);
		myMap.put("longTest", oneStringArray);

		return myMap;
	}

	public static void main(String[] args) {

		// Option values line up with labels by index, so 0 is shown as "Zero" and 3 as "Three".
		int[] values = { 0, 1, 2, 3 };
		String[] valuelabels = { "Zero", "One", "Two", "Three" };

		TestBean myNextTest = new TestBean();

		FormBean myForm3 = new FormBean(TestBean.class, new WrapDynaBean(myNextTest));

		myForm3.getFormElement("stringTester").addValidator(new Email());

		myForm3.getFormElement("stringArrayTest").setOptionLabels(valuelabels);
		myForm3.getFormElement("stringArrayTest").setOptionValues(values);

		myForm3.getFormElement("stringArrayTest").setOptionLabels(valuelabels);
		myForm3.getFormElement("stringArrayTest").setOptionValues(values);

		// A long array property is given a select widget with height 1 instead of its default
		// widget.
		myForm3.getFormElement("longArrayTest").setWidgetType("select");
		myForm3.getFormElement("longArrayTest").setDisplayHeight(1);
		myForm3.getFormElement("longArrayTest").setOptionLabels(valuelabels);
		myForm3.getFormElement("longArrayTest").setOptionValues(values);

		myForm3.getFormElement("intArrayTest").setOptionLabels(valuelabels);
		myForm3.getFormElement("intArrayTest").setOptionValues(values);

		myForm3.getFormElement("longTest").setWidgetType("radio");
		myForm3.getFormElement("longTest").setOptionLabels(valuelabels);
		myForm3.getFormElement("longTest").setOptionValues(values);

		// FormRenderer applies this class to every element that has no class of its own.
		myForm3.setDefaultCssClass("foo");

		boolean okUpdate = false;

		okUpdate = myForm3.updateValue(createMap());

		System.out.println(okUpdate);

		System.out.println("---------------------------------");

		FormElement[] elements = myForm3.getFormElements();

		for (int i = 0; i < elements.length; i++) {
			System.out.print(elements[i].getProperty());
			System.out.print(" ");
			if (elements[i].getCurrentValue() != null) {
				System.out.print(elements[i].getCurrentValue().toString());
			}
			System.out.print(" ");
			// Prints the exceptions array reference, or null when the element has none.
			System.out.println(elements[i].getExceptions());
		}

		System.out.println("---------------------------------");

		System.out.println(new FormRenderer(myForm3).toHTML());

		System.out.println("---------------------------------");

		System.out.println(new DisplayRenderer(myForm3).toHTML());

	}
}
