/*
 * Holds a FormBean, but toHTML always returns an empty string.
 */
package com.calnoto.form.renderer;

import com.calnoto.form.FormBean;

public class URLRenderer {

	FormBean form;

	public URLRenderer(FormBean bean) {
		form = bean;
	}

	public String toHTML() {
		return "";
	}
}
