/*
 * Base for HTML form widgets bound to one FormElement. Subclasses build markup with
 * appendAttribute and addCustomAttributes, and read submissions through updateValue.
 * setFormElement must be called before any render or update method, since all of them read the
 * element. appendAttribute escapes every value with escapeHtml, and noNulls turns null or the text
 * "null" into an empty string before display.
 */
package com.calnoto.form.widget;

import com.calnoto.form.FormElement;
import com.calnoto.form.validation.ValidationException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class Widget {
	
	FormElement formElement = null;
	
	/**
	 * Default rendering action
	 */
	public abstract String renderControl();

	/**
	 * Instances should return new instances of themselves.
	 */
	public abstract Widget getNewRenderer();

	/**
	 * Last value taken from a submission, kept on the instance. updateValue reuses it when the
	 * parameter is absent, and SelectWidget sets it as well.
	 */
	protected Object newValue = null;
	
	/**
	 * The CSS class is written first, then each element attribute in the map's iteration order.
	 */
	public void addCustomAttributes(StringBuffer in) {
		addCss(in);
		HashMap attributes = formElement.getAttributes();
		if (attributes.size() == 0)
			return;
		Iterator keys = attributes.keySet().iterator();
		while (keys.hasNext()) {
			String key = (String) keys.next();
			appendAttribute(in, key, (String)attributes.get(key));
		}
	}
	
	public void setFormElement(FormElement in) {
		formElement = in;
	}

	public FormElement getFormElement() {
		return formElement;
	}

	/**
	 * Renders the current value of this form element as read-only text,
	 * with no control.
	 */
	public String renderReadOnly() {
		if(getFormElement().getCurrentValue() == null) {
			return "";
		} else
		return escapeHtml(noNulls(getFormElement().getCurrentValue().toString()));
	}

	/**
	 * Writes name='value' plus a trailing space, so calls can be chained inside one tag.
	 */
	public void appendAttribute(StringBuffer in, String attribute, String value) {
		in.append(attribute);
		in.append("='");
		in.append(escapeHtml(value));
		in.append("' ");
	}

	/**
	 * Escapes the characters that are special in HTML text and attribute values.
	 */
	protected String escapeHtml(String in) {
		if (in == null)
			return null;
		StringBuffer out = new StringBuffer();
		for (int i = 0; i < in.length(); i++) {
			char c = in.charAt(i);
			switch (c) {
			case '&':
				out.append("&amp;");
				break;
			case '<':
				out.append("&lt;");
				break;
			case '>':
				out.append("&gt;");
				break;
			case '\'':
				out.append("&#39;");
				break;
			case '"':
				out.append("&quot;");
				break;
			default:
				out.append(c);
			}
		}
		return out.toString();
	}

	public String noNulls(String in) {
		if (in == null)
			return "";
		if (in.compareTo("null") == 0) {
			return "";
		}
		return in;
	}
	
	/**
	 * The element's own class overrides the form's default; with neither set, no class attribute
	 * is written.
	 */
	private void addCss(StringBuffer in) {
		String css = null;
		if (getFormElement().getForm().getDefaultCssClass() != null)
			css = getFormElement().getForm().getDefaultCssClass();
		if (getFormElement().getCssClass() != null)
			css = getFormElement().getCssClass();
		if (css != null)
			appendAttribute(in, "class", css);
	}

	/**
	 * Updates the value of the passed form item with what is in the map. Makes
	 * sure to check for null values in case none was passed in.
	 */
	public boolean updateValue(Map in) throws ValidationException { 
		// The map must hold a String array under the property name; only its first entry is used.
		try {
			Object inValue = in.get(this.getFormElement().getProperty());
			// For an absent parameter, the element gets this widget's last stored newValue, which
			// is null on a fresh instance.
			if (inValue == null) {
				this.getFormElement().setCurrentValue(newValue);
				return true;
			}
			newValue = null;
			newValue = (((String[]) inValue)[0]);
			this.getFormElement().setChanged(newValue.toString());
			Object oldValue = this.getFormElement().getCurrentValue();
			// Old and new values are compared as strings: an old Integer 5 and a new "5" count as
			// unchanged, so the changed marker set above is cleared.
			boolean changed = false;
			if (newValue == null & oldValue != null)
				changed = true;
			if (oldValue == null & newValue != null)
				changed = true;
			if (oldValue != null & newValue != null) {
				if (newValue.toString().compareTo(oldValue.toString()) != 0)
					changed = true;
			}
			this.getFormElement().setCurrentValue(newValue);
			if (!changed)
				this.getFormElement().setChanged(null);
			return true;
			
		} catch (Exception e) {
			// Any failure is printed, recorded on the element with addException, and reported as
			// false.
			e.printStackTrace();
			this.getFormElement().addException(e);
		} 
		return false;
	}
}
