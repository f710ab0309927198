/*
 * Widget that renders nothing and accepts every update without touching the element, leaving its
 * bound value unchanged.
 */
package com.calnoto.form.widget;

import java.util.Map;

public class IgnoreWidget extends Widget {
	public static String IGNORE = "ignore";

	public Widget getNewRenderer() {
		return new IgnoreWidget();
	}

	public String renderControl() {
		return "";
	}
	
	public String renderReadOnly() {
		return "";
	}
	
	public boolean updateValue(Map in) {
		return true;
	}

}
