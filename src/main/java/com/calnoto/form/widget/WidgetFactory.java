package com.calnoto.form.widget;

import com.calnoto.form.FormElement;

import java.util.HashMap;

/**
 * Returns a widget object for a given FormElement, using a registered
 * widget type if one exists, otherwise one of the built-in widgets.
 * 
 * @see com.calnoto.form.FormElement
 */

public class WidgetFactory {
    
    /**
     * Shared statically across callers and exposed mutable by getWidgets(); a later addWidget for
     * a type replaces the earlier one.
     */
    static HashMap registeredWidgetTypes = new HashMap();
    
    public static void addWidget(String type, Widget newRenderer) {
        registeredWidgetTypes.put(type, newRenderer);
    }
    
    public static HashMap getWidgets() {
        return registeredWidgetTypes;
    }
    
	public static Widget fromType(FormElement in) {
	    Widget myRenderer = null;
	    
	    // A registered type takes precedence over a built-in of the same name, and the registered
	    // instance serves only as a prototype: each call gets a fresh renderer from
	    // getNewRenderer().
	    if (registeredWidgetTypes.get(in.getWidgetType()) != null) {
	        myRenderer = ((Widget) registeredWidgetTypes.get(in.getWidgetType())).getNewRenderer();
	    } else {
		    // Built-in names match ignoring case; "password" maps to TextWidget and
		    // "multipleselect" to SelectWidget.
		    if ((in.getWidgetType().compareToIgnoreCase(IgnoreWidget.IGNORE) == 0)) {
		        myRenderer = new IgnoreWidget();
			}	

			if ((in.getWidgetType().compareToIgnoreCase("text") == 0)) {
				myRenderer = new TextWidget();
			}
			
			if ((in.getWidgetType().compareToIgnoreCase("password") == 0)) {
				myRenderer = new TextWidget();
			}

			if ((in.getWidgetType().compareToIgnoreCase("hidden") == 0)) {
				myRenderer = new HiddenWidget();
			}

			if ((in.getWidgetType().compareToIgnoreCase("checkbox") == 0)) {
				myRenderer = new CheckBoxWidget();
			}

			if ((in.getWidgetType().compareToIgnoreCase("radio") == 0)) {
				myRenderer = new RadioButtonWidget();
			}
			
			if ((in.getWidgetType().compareToIgnoreCase("select") == 0)) {
				myRenderer = new SelectWidget();
			}

			if ((in.getWidgetType().compareToIgnoreCase("multipleselect") == 0)) {
				myRenderer = new SelectWidget();
			}
	    }        
		if (myRenderer != null) {
			myRenderer.setFormElement(in);
			return myRenderer;
		}
			
		// An unknown type is not fatal: the exception is thrown only to print a stack trace, and a
		// TextWidget for the element is returned.
		try {
			System.err.println("Unknown form type: " + in.getWidgetType());
			throw new Exception("Unknown form type");
		} catch (Exception e) {
			e.printStackTrace();
		}
		myRenderer = new TextWidget();
		myRenderer.setFormElement(in);
		return myRenderer;
	}
}
