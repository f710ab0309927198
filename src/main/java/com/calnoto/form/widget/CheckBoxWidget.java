/*
 * Renders a boolean form element as an HTML checkbox, and turns the checkbox's presence in the
 * submitted parameters back into a Boolean current value.
 */
package com.calnoto.form.widget;

import com.calnoto.form.validation.ValidationException;

import java.util.Map;

public class CheckBoxWidget extends Widget {
	public static final String CHECKBOX = "checkbox";
	public String renderControl() {
		StringBuffer result = new StringBuffer();
		result.append("<input ");
		appendAttribute(result, "name", this.getFormElement().getProperty());
		appendAttribute(result, "type", this.getFormElement().getWidgetType());
		
		addCustomAttributes(result);
		
		// The current value must be a Boolean here; only true adds value='true' and the checked
		// flag.
		if (this.getFormElement().getCurrentValue() != null) {
			if((Boolean) this.getFormElement().getCurrentValue())
			{
				appendAttribute(result, "value", "true");
				result.append("checked ");
			}
		}

		result.append("/>");
		return result.toString();
	}
	
	/**
	 * A browser sends no parameter for an unchecked box, so a missing key or a null first entry
	 * becomes false and any present value becomes true.
	 */
	public boolean updateValue(Map in) throws ValidationException {
		try {
			boolean newValue = false;
			String firstValue = null;
			Object inValue = in.get(this.getFormElement().getProperty());
			if(inValue != null)
				firstValue = (((String[]) inValue)[0]);
			if (firstValue != null)
				newValue = true;
			this.getFormElement().setCurrentValue(new Boolean(newValue));
			return true;
		} catch (Exception e) {
			this.getFormElement().addException(e);
		}
		return false;	
	}
	
	public Widget getNewRenderer() {
		return new CheckBoxWidget();
	}
}
