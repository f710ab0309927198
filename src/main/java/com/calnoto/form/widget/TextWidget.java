/*
 * Renders a text element as a single-line input, a password input or a multi-line textarea, chosen
 * from the widget type and the display height.
 */
package com.calnoto.form.widget;

public class TextWidget extends Widget {
	public static final String TEXT = "text";

	public static final String PASSWORD = "password";

	public String renderControl() {
		StringBuffer result = new StringBuffer();
		int height = getFormElement().getDisplayHeight();
		// Password fields always use one line and never echo a value back.
		if (getFormElement().getWidgetType().compareTo(PASSWORD) == 0)
			height = 1;
		// A height of 1 gives an input; any other height, such as 4, gives a textarea with
		// rows='4'.
		if (height == 1) {
			result.append("<input ");
		} else
			result.append("<textarea ");
		appendAttribute(result, "name", this.getFormElement().getProperty());
		appendAttribute(result, "type", this.getFormElement().getWidgetType());

		addCustomAttributes(result);
		appendAttribute(result, "size", getFormElement().getDisplayLength() + "");
		appendAttribute(result, "maxlength", getFormElement().getMaxStringLength() + "");

		String value = "";
		if (!(this.getFormElement().getCurrentValue() == null))
			value = this.getFormElement().getCurrentValue().toString();
		// Submitted text that differed from the stored value (kept as changed by
		// Widget.updateValue) is shown instead of the stored value.
		if (this.getFormElement().getChanged() != null)
			value = this.getFormElement().getChanged().toString();
		if (getFormElement().getWidgetType().compareTo(PASSWORD) == 0)
			value = "";
		if (height == 1) {
			appendAttribute(result, "value", noNulls(value));
			result.append("/>");
		} else {
			appendAttribute(result, "rows", this.getFormElement().getDisplayHeight() + "");
			result.append(">");
			// Textarea content is escaped here because it goes into the element body rather than
			// through appendAttribute.
			result.append(escapeHtml(noNulls(value)));
			result.append("</textarea>");
		}
		return result.toString();
	}

	public Widget getNewRenderer() {
		return new TextWidget();
	}
}
