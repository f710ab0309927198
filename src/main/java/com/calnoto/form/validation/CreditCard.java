/*
 * Validates a string with Commons Validator's credit-card check and throws ValidationException
 * with a message instead of returning false.
 */
package com.calnoto.form.validation;

import com.calnoto.form.FormElement;

import org.apache.commons.validator.GenericValidator;

public class CreditCard implements Validator {
	
	public boolean isValid(FormElement element, Object newValue) throws ValidationException {
		boolean ok = GenericValidator.isCreditCard((String)newValue);
		if (!ok) {
			throw new ValidationException("Invalid credit card number.");
		}
		return ok;
	}
}
