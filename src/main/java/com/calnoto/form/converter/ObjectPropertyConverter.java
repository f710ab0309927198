package com.calnoto.form.converter;

import org.apache.commons.beanutils.DynaBean;
import org.apache.commons.beanutils.DynaProperty;
import org.apache.commons.beanutils.WrapDynaBean;

/**
 * ObjectPropertyConverter is a generic converter used as a way of converting
 * a string to a full object and back again, using the specified property
 * as a unique identifying string.
 * 
 * An example would be updating the currently selected parent object of a
 * child bean object. The form element is bound to the selectedElement property
 * of the child bean, but the converter registered registers the id property
 * of the child object.
 * 
 * If this were not used, the only fall back is for the stringToObject method 
 * to return the same value back, which leaves the developer with having to 
 * write custom methods for converting between the object and the string.
 *  
 * By making this generic, the code required for adding this functionality 
 * is dramatically reduced.
 */
public class ObjectPropertyConverter implements Converter {

	/**
	 * Class that stringToObject instantiates and that objectToString requires its input to match
	 * exactly.
	 */
	Class myClass;

	String prop;

	/**
	 * The property must have a readable getter on the class for objectToString and a writable
	 * setter for stringToObject.
	 */
	public ObjectPropertyConverter(Class in, String property) {
		myClass = in;
		prop = property;
	}

	public Object objectToString(Object in) {
		try {
			if (in == null)
				return null;

			DynaBean myDynaBean = new WrapDynaBean(in);

			myDynaBean.getDynaClass().getDynaProperties();

			DynaProperty myProp = myDynaBean.getDynaClass().getDynaProperty(
					prop);

			if (myProp == null) {
				return null;
			}

			// Never true, because null input has already returned above.
			if (in == null)
				return null;

			// Only the exact class passes, compared by name, so a subclass instance is rejected
			// and the method returns null.
			if (in.getClass().getName().compareTo(myClass.getName()) != 0) {

				String temp = "Expected: ";
				temp += myDynaBean.getDynaClass().getDynaProperty(prop)
						.getType().getName();
				temp += " Got: " + in.getClass().getName();
				throw new Exception("Incorrect type: " + temp);
			}

			Object result = myDynaBean.get(prop);

			// A null property value raises NullPointerException here, which the catch below turns
			// into a null return.
			return result.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Every failure, including an unknown property or a wrong type, ends up as null after the
		// stack trace is printed.
		return null;
	}

	public Object stringToObject(Object in) {

		// This probably should be made into a generic utility function somewhere
		// someday.
		try {
			// Needs a public no-argument constructor. The new object has only the identifying
			// property set, and no other fields are filled.
			Object result = myClass.newInstance();

			DynaBean myBean = new WrapDynaBean(result);

			myBean.getDynaClass().getDynaProperties();

			// The value is passed as given, so it must already be assignable to the property type,
			// for example a String for "id".
			myBean.set(prop, in);

			return result;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}
}
