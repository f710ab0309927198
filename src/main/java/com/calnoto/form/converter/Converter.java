package com.calnoto.form.converter;

/**
 * A converter is used to ensure that the correct type is being used to
 * communicate to and from the user.
 * 
 * Convert the formElement.getCurrentValue() to a string when retrieving from the element, and to the correct
 * value when converting the string to a new value.
 */
public interface Converter {

	/**
	 * Returns the display form of a bean value. The return type is Object, so callers must not
	 * assume a String comes back.
	 */
	public Object objectToString(Object in);

	/**
	 * Builds a bean value from the submitted form value, the reverse of objectToString.
	 */
	public Object stringToObject(Object in);

}
