/*
 * Length-limit validator: the string passes when its length is at most the constructor's value;
 * otherwise it returns false without an exception.
 */
package com.calnoto.form.validation;

import com.calnoto.form.FormElement;

import org.apache.commons.validator.GenericValidator;

public class MaxLength implements Validator {
	int max_val;
	public MaxLength(int max) {
		max_val = max;
	}
	public boolean isValid(FormElement element, Object newValue)
		throws ValidationException {
		return GenericValidator.maxLength((String) newValue, max_val);
	}
}
