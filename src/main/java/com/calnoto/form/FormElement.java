/*
 * Holds one bean property's form settings and carries a submitted value from the request parameter
 * map into the owning FormBean's bean. Sizes left at -1 fall back to the form's defaults, the
 * label is derived from the property name on first read and cached, and the widget is built by
 * WidgetFactory on first use and cached. During updateValue the widget is asked to update first,
 * and validators then check the value read back from the bean. Validation failures caught here are
 * stored in the exceptions map, and updateValue returns false instead of passing them on.
 */
package com.calnoto.form;

import com.calnoto.form.converter.Converter;
import com.calnoto.form.initializer.JavaBeanInitializer;
import com.calnoto.form.validation.ValidationException;
import com.calnoto.form.validation.Validator;
import com.calnoto.form.widget.IgnoreWidget;
import com.calnoto.form.widget.Widget;
import com.calnoto.form.widget.WidgetFactory;

import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.DynaProperty;
import org.apache.commons.beanutils.PropertyUtils;

public class FormElement { 
  /**
   * -1 means unset, and here and in the two size fields below the getter then returns the FormBean
   * default, so setting -1 restores the default.
   */
  int maxStringLength = -1;

  int displayLength = -1;

  int displayHeight = -1;

  String label = null;
  
  String cssClass = null;
  
  /**
   * Left null, getWidgetType asks JavaBeanInitializer to guess on every call, without storing the
   * guess.
   */
  String widgetType = null;

  Object[] optionValues = new Object[0];
  
  Object[] optionLabels = new Object[0];

  DynaProperty property = null;

  FormBean form = null;

  Widget widget = null;

  /**
   * Keyed by exception message, so a second exception with the same message replaces the first;
   * null until the first add.
   */
  HashMap exceptions = null;
  /**
   * Keyed by the validator itself, so adding the same instance twice keeps one entry; null until
   * the first add.
   */
  HashMap validators = null;
  
  /**
   * The first raw string submitted for this property, or null if the property was never in a
   * submitted map.
   */
  String changed = null;
  
  HashMap attributes = new HashMap();
  
  Converter converter = null;

  public FormElement(FormBean inform, DynaProperty prop) {
    property = prop;
    form = inform;

  }

  public void addAttribute(String name, String value) {
    attributes.put(name, value);
  }
  
  public String getAttribute(String name) {
    return (String)attributes.get(name);
  }
  
  public HashMap getAttributes() {
    return attributes;
  }
  
  public String getChanged() {
    return changed;
  }

  public void setChanged(String changed) {
    this.changed = changed;
  }

  public Validator[] getValidators() {
    // Returns null rather than an empty array when no validator was ever added, so callers must
    // check, as updateValue does.
    if (validators == null) return null;
    Validator[] result = new Validator[validators.size()];
    Object valids[] = validators.values().toArray();
    for (int i=0;i<result.length;i++) {
      result[i] = (Validator) valids[i];
    }
    return result;
  }
  
  public Exception[] getExceptions() {
    if (exceptions == null) return null;
    Exception[] result = new Exception[exceptions.size()];
    Object problems[] = exceptions.values().toArray();
    for (int i=0;i<result.length;i++) {
      result[i] = (Exception) problems[i];
    }
    return result;
  }
  
  public void addValidator(Validator in) {
    if (validators == null) {
      validators = new HashMap();
    }
    validators.put(in, in);
  }
  
  public void addException(Exception in) {
    if (exceptions == null) {
      exceptions = new HashMap();
    }
    exceptions.put(in.getMessage(),in);
  }

  public String getLabel() {
    // Computed once from the property name, e.g. "zipCode" gives "Zip Code", then kept until
    // setLabel replaces it.
    if (label == null) {
      label = getProperty();
      label = formatName(label);
    }
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public int getMaxStringLength() {
    if (maxStringLength == -1) {
      return form.getDefaultMaxStringLength();
    }
    return maxStringLength;
  }

  public void setMaxStringLength(int maxLength) {
    this.maxStringLength = maxLength;
  }

  public Object[] getOptionLabels() {
    return optionLabels;
  }

  public void setOptionLabels(Object[] optionLabels) {
    this.optionLabels = optionLabels;
  }

  public Object[] getOptionValues() {
    return optionValues;
  }

  public void setOptionValues(Object[] optionValues) {
    this.optionValues = optionValues;
  }
  
  public void setOptionValues(int[] optionValues) {
    // Boxes each int so the options share the Object[] form of the other setter, e.g. {1, 2}
    // becomes two Integers.
    Object[] temp = new Object[optionValues.length];
    for (int i=0;i<optionValues.length;i++) {
      temp[i] = new Integer(optionValues[i]);
    }
    this.optionValues = temp;
  }

  public String getWidgetType() {
    String outtype = widgetType;
    if (widgetType == null) {
      outtype = JavaBeanInitializer.guessType(this);
    }
    return outtype;
  }

  public void setWidgetType(String type) {
    widgetType = type;
  }
  
  public int getDisplayHeight() {
    if (displayHeight == -1) {
      return form.getDefaultDisplayStringHeight();
    }
    return displayHeight;
  }
  
  public void setDisplayHeight(int height) {
    this.displayHeight = height;
  }

  public int getDisplayLength() {
    if (displayLength == -1) {
      return form.getDefaultDisplayStringLength();
    }
    return displayLength;
  }

  public void setDisplayLength(int displayLength) {
    this.displayLength = displayLength;
  }

  public String getProperty() {
    return property.getName();
  }

  public FormBean getForm() {
    return form;
  }

  public DynaProperty getDynaprop() {
    return property;
  }

  public void setDynaprop(DynaProperty dynaprop) {
    this.property = dynaprop;
  }

  public Widget getWidget() {
    if (widget == null) {
      setWidget(WidgetFactory.fromType(this));
    }  
    return widget;
  }

  public void setWidget(Widget renderer) {
    this.widget = renderer;
  }

  public Object getCurrentValue() {
    return form.getBean().get(getProperty());
  }

  public void setCurrentValueFromString(Object in) throws ValidationException{
    try {
      if (in == null) {
        setCurrentValue(null);
        return;
      } 
      String[] values = null;
      // A lone String is wrapped as a one-element array; any other non-null type fails the
      // String[] cast, and the catch below turns that into a ValidationException.
      if (in instanceof String) {
        values = new String[] {(String)in};
      } else {
        values = (String[])in;
      }
      if (getConverter() == null) {
        // Without a converter the original input, String or String[], is handed to BeanUtils to
        // convert to the property type.
        BeanUtils.setProperty(form.getBean(), getProperty(), in);        
      } else {
        if (getDynaprop().isIndexed()) {
          // Convert each value, install a fresh array, then fill it index by index
          Object[] temp = new Object[values.length];
          for (int i=0;i<temp.length;i++) {
            temp[i] = getConverter().stringToObject(values[i]);
          }
          // The array is built with the property's component type and the converted count, so an
          // array property becomes exactly as long as the submission.
          Object newArray = Array.newInstance(getDynaprop().getType().getComponentType(), temp.length);
          BeanUtils.setProperty(getForm().getBean(), getProperty(), newArray);
          form.getBean().set(getProperty(), newArray);
          for (int i=0;i<temp.length;i++) {
            // Each element goes in by the "name[i]" indexed syntax, e.g. "tags[0]", "tags[1]" for
            // two values.
            PropertyUtils.setIndexedProperty(getForm().getBean(), getProperty()+"["+i+"]", temp[i]);
          }
        } else {
          // Only the first value is used; an empty array makes this throw, which becomes a
          // ValidationException below.
          setCurrentValue(getConverter().stringToObject(values[0]));
        }
      }
    } catch (Exception e) {
      throw new ValidationException("Unable to set value",e);
    }
  }  

  public void setCurrentValue(Object in) throws ValidationException {
    try {
      BeanUtils.setProperty(form.getBean(), getProperty(), in);
    } catch (Exception e) {
      throw new ValidationException("Unable to read value", e);
    }
  }

  public boolean isHidden() {
    // Hidden and ignored widget types both count as hidden.
    if (getWidgetType().compareTo("hidden") == 0) return true;
    if (getWidgetType().compareTo(IgnoreWidget.IGNORE) == 0) return true;
    return false;
  }
  
  public boolean updateValue(Map in) throws ValidationException {
    if (in.get(getProperty()) != null) {
      // Request parameter maps hold String[] values, so the first entry is kept as the raw
      // submitted text.
      changed = ((String[])in.get(getProperty()))[0];
    }
    boolean ok = true;
    try {
      // Validators run only after the widget reports success, and every validator runs even after
      // one fails, so each can record its own problem.
      ok = getWidget().updateValue(in);
      if (ok) {
        if (getValidators() != null) {
          Validator[] valids = getValidators(); 
          for (int i=0;i<valids.length;i++) {
              if (valids[i].isValid(this, this.getCurrentValue()) == false) {
                ok = false;
              }
          }
        }
      }
      return ok;
    } catch (ValidationException e) {
      // The exception is stored on this element, so FormBean.updateValue sees only the false
      // result.
      addException(e);
      return false;
    }
  }

  public String getCssClass() {
    return cssClass;
  }

  public void setCssClass(String cssClass) {
    this.cssClass = cssClass;
  }
  
  public Converter getConverter() {
    return this.converter;
  }
  
  public void setConverter(Converter converter) {
    this.converter = converter;
  }
  
  // Turns a camel-case property name into a spaced label with a capital first letter
  public String formatName(String in) {
    String result = new String();
    for (int i=0;i<in.length();i++) {
      if (Character.isUpperCase(in.charAt(i))) {
        // Pass one puts a space before each capital, pass two before each digit, then the first
        // character is upper-cased: "zipCode2" gives "zip Code2", then "zip Code 2", then "Zip
        // Code 2". A name starting with a capital keeps a leading space.
        result = result + " ";
      }
      result = result + in.charAt(i) + "";
    }
    String result2 = new String();
    for (int i=0;i<result.length();i++) {
      if (Character.isDigit(result.charAt(i))) {
        result2 = result2 + " ";
      }
      result2 = result2 + result.charAt(i) + "";
    }
    // An empty name has no first character, so this throws StringIndexOutOfBoundsException.
    char titleChar = result2.charAt(0);
    String result3 = Character.toUpperCase(titleChar) + "";    
    result3 = result3 + result2.substring(1,result2.length());    
    return result3;
  }
}
