/*
 * Checks an email address with Commons Validator. Null returns false, a bad address throws
 * ValidationException, and any other exception is printed and yields false.
 */
package com.calnoto.form.validation;

import com.calnoto.form.FormElement;

import org.apache.commons.validator.GenericValidator;

public class Email implements Validator {
	public boolean isValid(FormElement element, Object newValue) throws ValidationException {
		try {
			if (newValue == null) {
				return false;
			}
			if (!GenericValidator.isEmail(newValue.toString())) {
				throw new ValidationException("Not a valid email address (1)");
			}
			return true;
		} catch (Exception e) {
			// Rethrown so the validation message is not swallowed by the generic handler below.
			if (e instanceof ValidationException)
				throw (ValidationException) e;
			e.printStackTrace();
		}
		return false;
	}
}
