/*
 * Regular-expression validator: the submitted string passes when Commons Validator finds it
 * matches the pattern given at construction; a mismatch returns false.
 */
package com.calnoto.form.validation;

import com.calnoto.form.FormElement;

import org.apache.commons.validator.GenericValidator;

public class RegExp implements Validator {
	String exp;
	public RegExp(String regexpression) {
		exp = regexpression;
	}
	public boolean isValid(FormElement element, Object newValue)
		throws ValidationException {
		return GenericValidator.matchRegexp((String) newValue, exp);
	}
}
