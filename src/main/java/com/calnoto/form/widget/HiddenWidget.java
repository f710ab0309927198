/*
 * Renders a form element as a hidden input that carries its current value, with empty label and
 * read-only output.
 */
package com.calnoto.form.widget;

public class HiddenWidget extends Widget {
	public static final String HIDDEN = "hidden";

	public String renderReadOnly() {
		return "";
	}

	public String renderControl() {
		StringBuffer result = new StringBuffer();
		result.append("<input ");
		// The CSS class and custom attributes are written only when the element's "show" attribute
		// is exactly "true".
		if (getFormElement().getAttribute("show") != null)
			if (getFormElement().getAttribute("show").compareTo("true") == 0)
				addCustomAttributes(result);
		appendAttribute(result, "name", this.getFormElement().getProperty());
		appendAttribute(result, "type", this.getFormElement().getWidgetType());
		// A null current value omits the value attribute entirely; noNulls also blanks the text
		// "null".
		if (this.getFormElement().getCurrentValue() != null)
			appendAttribute(result, "value", noNulls(this.getFormElement().getCurrentValue().toString()));	
		result.append("/>");
		return result.toString();
	}

	public String renderLabel() {
		return "";
	}

	public Widget getNewRenderer() {
		return new HiddenWidget();
	}
}
