/*
 * Renders a choice element as one radio button per option label, checking the button whose value
 * matches the current value. Read-only output comes from ChoiceWidget.
 */
package com.calnoto.form.widget;

public class RadioButtonWidget extends ChoiceWidget {
	public static final String RADIO = "radio";
	public String renderControl() {
		StringBuffer result = new StringBuffer();
		// Labels and values are parallel arrays; values must hold at least as many entries as
		// labels.
		Object[] labels = this.getFormElement().getOptionLabels();
		Object[] values = this.getFormElement().getOptionValues();
		String currentVal = "";
		// A null current value becomes "", so no button is checked unless an option value is
		// itself empty.
		if (this.getFormElement().getCurrentValue() == null) {
			currentVal = "";
		} else {
			currentVal = this.getFormElement().getCurrentValue().toString();
		}
		// Loop through all of the possible values, and render a radio
		// button for each
		for (int i = 0; i < labels.length; i++) {
			result.append("\t");
			result.append("<input ");
			// the property in the bean we are rendering
			appendAttribute(result, "name", this.getFormElement().getProperty());
			appendAttribute(result, "type", this.getFormElement().getWidgetType());
			appendAttribute(result, "value", values[i].toString());
			addCustomAttributes(result);
			// Compared as strings: with values {"a","b"} and current "b", only the second button
			// gets checked.
			if (currentVal != null)
				if (currentVal.compareTo(values[i].toString()) == 0)
					result.append("checked ");
			result.append("/>");

			result.append(labels[i]);
			// The break separates buttons, so none follows the last one.
			if (i != labels.length - 1)
				result.append("<br />");
			result.append("\n");
		}
		return result.toString();
	}
	public Widget getNewRenderer() {
		return new RadioButtonWidget();
	}
}
