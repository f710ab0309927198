/*
 * Accepts a string that Commons Validator can parse as a double; a failure returns false rather
 * than throwing.
 */
package com.calnoto.form.validation;

import com.calnoto.form.FormElement;

import org.apache.commons.validator.GenericValidator;

public class Double implements Validator {

	public boolean isValid(FormElement element, Object newValue) throws ValidationException {
		return GenericValidator.isDouble((String) newValue);
	}
}
