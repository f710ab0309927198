/*
 * Converts between ChildTest and String for Commons BeanUtils using the last name. A ChildTest
 * becomes its last name, a String becomes a new ChildTest holding only that last name, and any
 * other pairing gives null.
 */
package com.calnoto.form.test;

import org.apache.commons.beanutils.Converter;

public class ChildConverter implements Converter {

	/**
	 * (non-Javadoc)
	 * 
	 * @see org.apache.commons.beanutils.Converter#convert(java.lang.Class,
	 *      java.lang.Object)
	 */
	public Object convert(Class type, Object value) {

		if ((type.getName().compareTo("java.lang.String") == 0)
				&& (value instanceof ChildTest)) {
			ChildTest myValue = (ChildTest) value;
			return myValue.getLastName();
		}

		if ((type.getName().compareTo(ChildTest.class.getName()) == 0)
				&& (value instanceof String)) {
			ChildTest myChild = new ChildTest();

			myChild.setLastName((String) value);

			return myChild;
		}

		return null;
	}
}
