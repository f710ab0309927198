package com.calnoto.form.initializer;

import com.calnoto.form.FormBean;
import com.calnoto.form.FormElement;
import com.calnoto.form.widget.CheckBoxWidget;
import com.calnoto.form.widget.SelectWidget;
import com.calnoto.form.widget.TextWidget;

import org.apache.commons.beanutils.DynaProperty;

/**
 * Initializes a FormBean from the properties of the wrapped JavaBean.
 *
 */
public class JavaBeanInitializer implements Initializer {

	/**
	 * Adds one element per property, and orders them as the bean class lists them.
	 */
	public void init(FormBean in) {
		// Element order follows the dyna class's property order; order[i] always names props[i].
		DynaProperty[] props = in.getDynaClass().getDynaProperties();
		String[] order = new String[props.length];
		for (int i = 0; i < props.length; i++) {
			in.addFormElement(props[i]);
			order[i] = props[i].getName();
		}
		in.setOrder(order);
	}

	/**
	 * Guesses a widget type from the property type, and from whether options are set.
	 */
	public static String guessType(FormElement in) {
		Class type = in.getDynaprop().getType();
		// Both primitive boolean and Boolean give a checkbox, ahead of any options set.
		if (type == Boolean.TYPE || type == Boolean.class)
			return CheckBoxWidget.CHECKBOX;
		// Checked before options, so an indexed property is a multiple select even with no
		// options.
		if (in.getDynaprop().isIndexed())
			return SelectWidget.MULTIPLESELECT;
		// Null and empty options both fall through to text.
		if (in.getOptionValues() != null && in.getOptionValues().length > 0)
			return SelectWidget.SELECT;
		return TextWidget.TEXT;
	}
}
