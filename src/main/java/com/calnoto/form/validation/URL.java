/*
 * Passes strings that Commons Validator accepts as URLs; anything else returns false without an
 * exception.
 */
package com.calnoto.form.validation;

import com.calnoto.form.FormElement;

import org.apache.commons.validator.GenericValidator;

public class URL implements Validator {
	public boolean isValid(FormElement element, Object newValue) throws ValidationException {
		return GenericValidator.isUrl((String) newValue);
	}
}
