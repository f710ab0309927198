/*
 * Bridges bean arrays and string arrays through Commons BeanUtils. One method reads a named
 * property from each bean as text; the other builds one new bean per string and sets the property
 * on it.
 */
package com.calnoto.form.util;

import org.apache.commons.beanutils.DynaBean;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.beanutils.WrapDynaBean;

public class ConversionUtils {
    
	/**
	 * Null or empty input returns null. A property read that fails is printed and leaves that slot
	 * null, so the result keeps the input's length.
	 */
	public String[] getPropertyAsString(Object[] in, String prop) {
		if (in == null)
			return null;
		if (in.length == 0)
			return null;
		String result[] = new String[in.length];
		for (int i = 0; i < in.length; i++) {
			Object current = null;
			try {
				current = PropertyUtils.getSimpleProperty(in[i], prop);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (current != null)
				result[i] = current.toString();
			else
				result[i] = null;
		}
		return result;
	}

	public Object[] getObjectsFromStrings(Class in, String prop, String[] input) throws Exception {
		Object[] results = new Object[input.length];
		for (int i = 0; i < input.length; i++) {
			try {
				// The class needs a public no-argument constructor, and any failure aborts the
				// whole array with a wrapped exception.
				Object temp = in.newInstance();
				DynaBean dynabean = new WrapDynaBean(temp);
				dynabean.set(prop, input[i]);			
				results[i] = temp;
			} catch (Exception e) {
				e.printStackTrace();
				throw new Exception("Unable to convert string to object", e);
			}
		}
		return results;
	}
}
