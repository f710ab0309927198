/*
 * Builds editable HTML for a FormBean as table rows with a label cell, a control cell and a
 * message cell. Elements get widgets from WidgetFactory on first use. Each widget's renderControl
 * output then goes between the label and message cells, and hidden elements emit only the control.
 * The form's default CSS class applies to every cell unless the element has its own class.
 */
package com.calnoto.form.renderer;

import com.calnoto.form.FormBean;
import com.calnoto.form.FormElement;
import com.calnoto.form.widget.WidgetFactory;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class FormRenderer {

	FormBean form;
	
	HttpServletRequest request;
	HttpServletResponse response;

	public FormRenderer(FormBean bean) {
		form = bean;
	}

	public String toHTML() {
		StringBuffer result = new StringBuffer();
		FormElement[] elements = form.getFormElements();

		for (int i = 0; i < elements.length; i++) {
			// Time to create some widgets...
			if (elements[i].getWidget() == null) {
				elements[i].setWidget(WidgetFactory.fromType(elements[i]));
			}
		}

		for (int i = 0; i < elements.length; i++) {
			if (elements[i].getProperty().compareToIgnoreCase("class") != 0) {
				String css = null;
				// The element's class wins over the form default: with default "foo" and element
				// class "bar", cells get class 'bar'; with no element class, they get 'foo'.
				if (form.getDefaultCssClass() != null) {
					css = form.getDefaultCssClass();
				}
				if (elements[i].getCssClass() != null)
					css = elements[i].getCssClass();
				if (!elements[i].isHidden()) {
					if (css != null) {
						result.append("<tr><td class='");
						result.append(css);
						result.append("'>");
					} else {
						result.append("<tr><td>");
					}
					result.append(elements[i].getLabel());
					if (css != null) {
						result.append("</td><td class='");
						result.append(css);
						result.append("'>");
					} else {
						result.append("</td><td>");
					}
				}

				// Written even for hidden elements, so their control stays in the form without a
				// visible row.
				result.append(elements[i].getWidget().renderControl());

				if (!elements[i].isHidden()) {
					if (css != null) {
						result.append("</td><td class='");
						result.append(css);
						result.append("'>&nbsp;");
					} else {
						// With no CSS class at all, the message cell falls back to class 'error'.
						result.append("</td><td class='error'>&nbsp;");
					}
					// The messages of all exceptions are appended back to back. An exception with
					// no message prints its stack trace and shows "System error." instead.
					if (elements[i].getExceptions() != null) {
						for (int x = 0; x < elements[i].getExceptions().length; x++) {
							if (elements[i].getExceptions()[x].getMessage() == null) {
								elements[i].getExceptions()[x].printStackTrace();
								result.append("System error.");
							} else {
								result.append(elements[i].getExceptions()[x]
										.getMessage());
							}
						}
					}
					result.append("</td></tr>");
					result.append("\n");
				}

			}

		}

		return result.toString();
	}

}
