/*
 * Renders a choice element as an HTML select list, single or multiple, marks the options that
 * match the current value(s) as selected, and reads the submitted choice back. renderControl
 * stores the option labels and values in the s_labels and s_values fields before calling
 * doSelectTag, which reads them to size the list, so doSelectTag must not run first.
 * getCurrentValues turns the current value into strings, through the element's converter when it
 * has one, and both rendering methods compare those strings with the option values.
 */
package com.calnoto.form.widget;

import com.calnoto.form.converter.Converter;
import com.calnoto.form.validation.ValidationException;

import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;

public class SelectWidget extends ChoiceWidget {
	public static final String SELECT = "select";

	public static final String MULTIPLESELECT = "multipleselect";

	/**
	 * Option labels cached by renderControl for doSelectTag; parallel to s_values.
	 */
	Object[] s_labels;

	Object[] s_values;
	
	/**
	 * Opens the select tag. Widget types containing "multiple" get the multiple flag and the
	 * element's display height as size; other types get size 1. The size is capped at the option
	 * count, so a height of 10 with 3 options gives size 3.
	 */
	private void doSelectTag(StringBuffer result)
	{
		result.append("<select ");

		appendAttribute(result, "name", this.getFormElement().getProperty());
		addCustomAttributes(result);
		int size = this.getFormElement().getDisplayHeight();
		if (this.getFormElement().getWidgetType().indexOf("multiple") >= 0) {
			result.append("multiple ");
		} else {
			size = 1;
		}
		if (size > s_labels.length)
			size = s_labels.length;

		appendAttribute(result, "size", size + "");
		result.append(">");
	}

	/**
	 * Returns the current value(s) of the element as strings, using the
	 * element's converter if it has one.
	 */
	String[] getCurrentValues() throws Exception {
		// No current value means nothing is selected; both callers treat null as no selection.
		if (this.getFormElement().getCurrentValue() == null) {
			return null;
		}
		String res_values[] = null;
		Converter myConverter = this.getFormElement().getConverter();
		// Four cases. Without a converter, an indexed property is read from the bean as a string
		// array and a plain one uses toString. With a converter, each array element, or the single
		// value, goes through objectToString.
		boolean indexed = this.getFormElement().getDynaprop().isIndexed();
		// Is there a converter?
		if (myConverter == null) {
			// Indexed? If so, just convert to string array from object array
			if (indexed) {
				res_values = BeanUtils.getArrayProperty(this.getFormElement().getForm().getBean(), this.getFormElement().getProperty());
			} else {
				// If not indexed, just use the passed-value as the single value
				res_values = new String[] { this.getFormElement().getCurrentValue().toString() };
			}
		} else {
			if (indexed) {
				// With a converter, an indexed current value must be an Object array.
				res_values = new String[((Object[]) this.getFormElement().getCurrentValue()).length];
				for (int i = 0; i < res_values.length; i++) {
					Object temp = ((Object[]) this.getFormElement().getCurrentValue())[i];
					res_values[i] = (String) myConverter.objectToString(temp);
				}
			} else {
				res_values = new String[] { (String) myConverter.objectToString(this.getFormElement().getCurrentValue()) };
			}
		}
		return res_values;
	}

	public String renderControl() {
		StringBuffer result = new StringBuffer();

		try {
			s_labels = this.getFormElement().getOptionLabels();
			s_values = this.getFormElement().getOptionValues();
			// Missing or empty option lists render a plain message and no select tag.
			if (s_labels == null) {
				result.append("None available.");
				return result.toString();
			}
			if (s_values == null) {
				result.append("None available.");
				return result.toString();
			}
			if (s_labels.length == 0) {
				result.append("None available.");
				return result.toString();
			}
			if (s_values.length == 0) {
				result.append("None available.");
				return result.toString();
			}
			// Mismatched lengths throw here; the outer catch prints the exception, and the
			// still-empty buffer is returned.
			if (s_labels.length != s_values.length) {
				throw new Exception("labels != values");
			}

			doSelectTag(result);

			// Every option whose value string equals any of the current strings is marked
			// selected, so a multiple select can mark several options.
			String[] currentValueStrings = getCurrentValues();
			for (int i = 0; i < s_labels.length; i++) {
				result.append("\t");
				result.append("<option ");

				appendAttribute(result, "value", s_values[i].toString());

				if (currentValueStrings != null) {
					try {
						for (int x = 0; x < currentValueStrings.length; x++) {
							if(currentValueStrings[x] != null)
							{
								if (this.getFormElement().getConverter() == null) {
									if (currentValueStrings[x].toString().compareTo(s_values[i].toString()) == 0) {
										result.append("selected ");
									}
								} else {
									if (currentValueStrings[x].compareTo(s_values[i].toString()) == 0) {
										result.append("selected ");
									}
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				result.append(">");
				result.append(s_labels[i]);
				result.append("</option>\n");
			}
			result.append("</select>");
		} catch (Exception e) {
			// A failure after the select tag was opened returns the markup built so far, without
			// the closing tag.
			e.printStackTrace();
		}

		return result.toString();
	}

	/**
	 * Lists the labels of the selected options. Returns an empty string when options or current
	 * values are missing or cannot be read.
	 */
	public String renderReadOnly() {
		Object[] labels = this.getFormElement().getOptionLabels();
		Object[] values = this.getFormElement().getOptionValues();
		if (labels == null) {
			return "";
		}
		if (values == null) {
			return "";
		}

		StringBuffer result = new StringBuffer();

		String[] current = null;
		try {
			current = getCurrentValues();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (current == null)
			return "";

		for (int i = 0; i < current.length; i++) {
			for (int x = 0; x < labels.length; x++) {
				if(current[i] != null)
					if (current[i].compareTo(values[x].toString()) == 0) {
						result.append(labels[x]);
						// A break separates the labels of consecutive selections.
						if (i != current.length - 1)
							result.append("<br />");
					}
			}
		}

		return result.toString();
	}
	
	public boolean updateValue(Map in) throws ValidationException {
		try {
			// Empty option lists accept the update without changing the value.
			if (this.getFormElement().getOptionLabels().length == 0)
				return true;
			if (this.getFormElement().getOptionValues().length == 0)
				return true;
			// An indexed property takes the whole submitted String array, and a plain one takes
			// only its first entry. For a plain property, a missing parameter makes the cast or
			// index fail; the exception is recorded on the element and false is returned.
			if (this.getFormElement().getDynaprop().isIndexed())
				newValue = in.get(this.getFormElement().getProperty());
			else
				newValue = ((String[]) in.get(this.getFormElement().getProperty()))[0];
			this.getFormElement().getCurrentValue();
			this.getFormElement().setCurrentValueFromString(newValue);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			this.getFormElement().addException(e);
		}
		return false;
	}
	
	public Widget getNewRenderer() {
		return new SelectWidget();
	}
}
