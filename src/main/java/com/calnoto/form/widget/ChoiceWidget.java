package com.calnoto.form.widget;

import org.apache.commons.beanutils.BeanUtils;

public abstract class ChoiceWidget extends Widget {

	/**
	 * Default rendering action
	 */
	public abstract String renderControl();

	/**
	 * Instances should return new instances of themself.
	 */
	public abstract Widget getNewRenderer();

	/**
	 * Renders the labels of the current values, read-only and with no control. The values and labels are
	 * compared to the current value, to write out the correct label.
	 */
	public String renderReadOnly() {
		Object[] labels = this.getFormElement().getOptionLabels();
		Object[] values = this.getFormElement().getOptionValues();
		String vals[] = null;
		String draw[] = null;
		/// Get the array version of the object's values.
		try {
			if (getFormElement().getCurrentValue() == null)
			{
				return "None (1)";
			}
			vals = BeanUtils.getArrayProperty(this.getFormElement().getForm().getBean(), this.getFormElement().getProperty());
		} catch (Exception e) {
			// The error is just logged, but ignored, giving "None (2)".
			e.printStackTrace();
		}
		if (vals != null) {
			draw = new String[vals.length];
			try {
				// Cycle through the possible values, and match corresponding
				// labels.
				for (int i = 0; i < vals.length; i++) {
					// Assumes labels and values are parallel arrays of equal length.
					for (int x = 0; x < values.length; x++) {
						if(vals[i] != null)
							if (vals[i].toString().compareTo(values[x].toString()) == 0) {
								draw[i] = (String) labels[x];
							}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (draw == null)
			return "None (2)";

		StringBuffer result = new StringBuffer();
		for (int i = 0; i < draw.length; i++) {
			result.append(draw[i]);
			result.append("<br />");
		}

		return result.toString();
	}
}
