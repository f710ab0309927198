/*
 * Prints editable HTML tables for three sample forms, then their read-only views. Each FormBean
 * wraps a bean in a WrapDynaBean. The elements are then tuned by property name: password and
 * hidden widget types, custom labels, heights, and select options whose values line up with labels
 * by index. The renderers supply the rows, and the table tags around them are printed here.
 */
package com.calnoto.form.test;

import com.calnoto.form.FormBean;
import com.calnoto.form.renderer.DisplayRenderer;
import com.calnoto.form.renderer.FormRenderer;
import com.nwamp.persistence.FormTest;
import com.nwamp.persistence.User;

import org.apache.commons.beanutils.WrapDynaBean;

public class SampleOutput {

	public static void main(String[] args) {

		User myUser = new User();
		myUser.setId("foo");

		FormBean myForm = new FormBean(User.class, new WrapDynaBean(myUser));

		myForm.getFormElement("passwd").setWidgetType("password");
		myForm.getFormElement("passwd").setLabel("Password");
		// A hidden id still goes out as a control in FormRenderer, but it gets no label row.
		myForm.getFormElement("id").setWidgetType("hidden");

		myForm.getFormElement("address2").setDisplayHeight(5);

		System.out.println(" <table>");
		System.out.println(new FormRenderer(myForm).toHTML());
		System.out.println(" </table>");

		FormTest myFormTest = new FormTest();
		myFormTest.setId("foo");
		myFormTest.setBoolTest(true);
		myFormTest.setTestPopup(2);

		FormBean myForm2 = new FormBean(FormTest.class, new WrapDynaBean(myFormTest));

		myForm2.getFormElement("passwd").setWidgetType("password");
		myForm2.getFormElement("passwd").setLabel("Password");
		myForm2.getFormElement("id").setWidgetType("hidden");

		myForm2.getFormElement("testPopup").setWidgetType("select");
		// testPopup was set to 2, which matches values[2], labelled "Two".
		myForm2.getFormElement("testPopup").setDisplayLength(1);

		int[] values = { 0, 1, 2, 3 };
		myForm2.getFormElement("testPopup").setOptionValues(values);

		String[] valuelabels = { "Zero", "One", "Two", "Three" };
		myForm2.getFormElement("testPopup").setOptionLabels(valuelabels);

		System.out.println(" <table width='100%' border='0'");
		System.out.println("cellpadding='3' cellspacing='3'>");

		System.out.println(new FormRenderer(myForm2).toHTML());
		System.out.println(" </table>");

		TestBean myNextTest = new TestBean();

		FormBean myForm3 = new FormBean(TestBean.class, new WrapDynaBean(myNextTest));

		// The same labels and values serve string, long and int array properties, so each gets the
		// options Zero to Three.
		myForm3.getFormElement("stringArrayTest").setOptionLabels(valuelabels);
		myForm3.getFormElement("stringArrayTest").setOptionValues(values);

		myForm3.getFormElement("stringArrayTest").setOptionLabels(valuelabels);
		myForm3.getFormElement("stringArrayTest").setOptionValues(values);

		myForm3.getFormElement("longArrayTest").setOptionLabels(valuelabels);
		myForm3.getFormElement("longArrayTest").setOptionValues(values);

		System.out.println(" <table width='100%' border='0'");
		System.out.println("cellpadding='3' cellspacing='3'>");

		System.out.println(new FormRenderer(myForm3).toHTML());
		System.out.println(" </table>");

		// DisplayRenderer output carries no table tags, and these lines print it bare.
		System.out.println(new DisplayRenderer(myForm).toHTML());
		System.out.println(new DisplayRenderer(myForm2).toHTML());
		System.out.println(new DisplayRenderer(myForm3).toHTML());

	}
}
