/*
 * Builds a read-only HTML view of a FormBean, with a label cell and a value cell for each visible
 * element. toHTML first gives every element that lacks a widget one from WidgetFactory, then asks
 * each widget for its read-only markup and its custom cell attributes. The horizontal flag decides
 * whether each pair gets its own row. No table tag is written, so callers wrap the output
 * themselves.
 */
package com.calnoto.form.renderer;

import com.calnoto.form.FormBean;
import com.calnoto.form.FormElement;
import com.calnoto.form.widget.WidgetFactory;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DisplayRenderer {

	FormBean form;
	
	HttpServletRequest request;
	HttpServletResponse response;

	public DisplayRenderer(FormBean bean) {
		form = bean;
	}
	
	public boolean horizontal = false;

	public String toHTML() {
		StringBuffer result = new StringBuffer();
		FormElement[] elements = form.getFormElements();

		// Widgets are stored back on the elements, so a later FormRenderer or DisplayRenderer on
		// the same form reuses them.
		for (int i = 0; i < elements.length; i++) {
			// Time to create some widgets...
			if (elements[i].getWidget() == null) {
				elements[i].setWidget(WidgetFactory.fromType(elements[i]));
			}
		}

		for (int i = 0; i < elements.length; i++) {
			// Skips the "class" property in any letter case, which bean introspection reports from
			// getClass.
			if (elements[i].getProperty().compareToIgnoreCase("class") != 0) {
				if (!elements[i].isHidden()) {
					
					// When horizontal is set, no row tags are written, so all pairs fall into one
					// row that the caller supplies.
					if (!horizontal) {
						result.append("<tr>");
					}

					result.append("<td ");
					elements[i].getWidget().addCustomAttributes(result);
					result.append(">");
							result.append(elements[i].getLabel());
					
					result.append("</td><td ");
					elements[i].getWidget().addCustomAttributes(result);
					result.append(">");
					result.append(elements[i].getWidget().renderReadOnly());
					
					result.append("</td>");
					if (!horizontal) {
						result.append("</tr>");
					}
					result.append("\n");
				}
			}

		}

		return result.toString();
	}

	/**
	 * @return Returns the horizontal.
	 */
	public boolean isHorizontal() {
		return horizontal;
	}

	/**
	 * @param horizontal The horizontal to set.
	 */
	public void setHorizontal(boolean horizontal) {
		this.horizontal = horizontal;
	}
}
