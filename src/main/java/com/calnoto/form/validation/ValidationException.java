package com.calnoto.form.validation;

/**
 * Thrown when a submitted value cannot be accepted. The message is shown to the user beside the
 * field.
 */
public class ValidationException extends Exception {

	public ValidationException(String message) {
		super(message);
	}

	/**
	 * Keeps the underlying failure as cause; the user sees only the message.
	 */
	public ValidationException(String message, Throwable cause) {
		super(message, cause);
	}
}
