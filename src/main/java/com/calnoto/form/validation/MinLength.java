package com.calnoto.form.validation;

import com.calnoto.form.FormElement;

import org.apache.commons.validator.GenericValidator;

public class MinLength implements Validator {
	int min_val;
	/**
	 * The parameter is the minimum length despite its name.
	 */
	public MinLength(int max) {
		min_val = max;
	}
	public boolean isValid(FormElement element, Object newValue)
		throws ValidationException {
		return GenericValidator.minLength((String) newValue, min_val);
	}
}
