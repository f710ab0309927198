/*
 * Checks that a widget registered under a type name renders the elements set to that type, each
 * element getting its own widget built from the prototype, and that an unknown type renders as a
 * text input with that type name.
 */
package com.calnoto.form.widget;

import static org.junit.Assert.*;

import com.calnoto.form.Account;
import com.calnoto.form.FormBean;
import com.calnoto.form.renderer.FormRenderer;

import org.junit.Test;

public class WidgetFactoryTest {

	public static class StarWidget extends Widget {
		public String renderControl() {
			return "<stars for='" + getFormElement().getProperty() + "'/>";
		}

		/**
		 * Returns a fresh StarWidget, so the element's widget is a different object from the
		 * registered prototype.
		 */
		public Widget getNewRenderer() {
			return new StarWidget();
		}
	}

	@Test
	public void registeredTypeAndUnknownTypeFallback() {
		StarWidget prototype = new StarWidget();
		WidgetFactory.addWidget("stars", prototype);
		FormBean form = new FormBean(Account.class);
		form.getFormElement("notes").setWidgetType("stars");
		form.getFormElement("color").setWidgetType("nosuch");
		String html = new FormRenderer(form).toHTML();
		assertTrue(html.contains("<td><stars for='notes'/></td>"));
		assertTrue(form.getFormElement("notes").getWidget() instanceof StarWidget);
		assertNotSame(prototype, form.getFormElement("notes").getWidget());
		assertTrue(html.contains("<td><input name='color' type='nosuch' size='40' maxlength='100' value='' /></td>"));
	}
}
