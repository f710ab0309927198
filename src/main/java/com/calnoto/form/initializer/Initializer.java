package com.calnoto.form.initializer;

import com.calnoto.form.FormBean;

/**
 * A way of populating an FormBean with arrays of data.
 *
 */
public interface Initializer {
	
	/**
	 * Fills the given form in place. Nothing is returned.
	 */
	public void init (FormBean in);
	
}
