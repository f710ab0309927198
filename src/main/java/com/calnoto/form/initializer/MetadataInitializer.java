package com.calnoto.form.initializer;

import com.calnoto.form.FormBean;

/**
 * Allows an FormBean to be initialized using data from Hibernate metadata.
 *
 */
public class MetadataInitializer implements Initializer {
	
	/**
	 * Does nothing, so the form is left as it was passed in.
	 */
	public void init (FormBean in) {
	}
	
}
