/*
 * Contract for per-element checks: return a verdict or throw ValidationException.
 */
package com.calnoto.form.validation;

import com.calnoto.form.FormElement;

public interface Validator {
	public boolean isValid(FormElement element, Object newValue) throws ValidationException;
}
