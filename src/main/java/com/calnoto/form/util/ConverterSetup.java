package com.calnoto.form.util;

import org.apache.commons.beanutils.BeanUtilsBean;

public class ConverterSetup {

	/**
	 * Registers the standard converters so that a value which cannot be converted to its
	 * property's type throws, instead of being stored as a default.
	 */
	public static void setConverters() {
		// Arguments are throwException, defaultNull and defaultArraySize, in that order.
		BeanUtilsBean.getInstance().getConvertUtils().register(true, false, 0);
	}
}
