/*
 * Length-floor validator: the string passes when its length is at least the constructor's value; a
 * shorter string returns false without throwing.
 */
package com.calnoto.form.validation;

import com.calnoto.form.FormElement;

import org.apache.commons.validator.GenericValidator;

public class MinLength implements Validator {
	int min_val;
	public MinLength(int min) {
		min_val = min;
	}
	public boolean isValid(FormElement element, Object newValue)
		throws ValidationException {
		return GenericValidator.minLength((String) newValue, min_val);
	}
}
