package com.calnoto.form;

import com.calnoto.form.initializer.JavaBeanInitializer;
import com.calnoto.form.util.ConverterSetup;
import com.calnoto.form.validation.ValidationException;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.DynaBean;
import org.apache.commons.beanutils.DynaClass;
import org.apache.commons.beanutils.DynaProperty;
import org.apache.commons.beanutils.WrapDynaBean;
import org.apache.commons.beanutils.WrapDynaClass;

/**
 * Represents the actual data behind a form.
 * 
 * This is intended to simply wrap around an already created object, not replace
 * it - simply "enhancing" it.
 */
public class FormBean {

  //The possible number of characters in the view box
  private int defaultDisplayStringLength = 40;

  //The vertical height of the textareas
  private int defaultDisplayStringHeight = 1;
  
  //The maximum number of characters in the form.
  private int defaultMaxStringLength = 100;

  //The CSS classes for this form.
  private String defaultCssClass = null;
  
  //The ordering of the elements in the form.
  private String[] order = new String[0];
  
  //Means that the values have been updated from
  //the POST
  boolean changed = false;
  
  //The Bean that we're wrapping
  private DynaBean dynaObject;
  
  //The bean "class" describing the wrapped bean
  private DynaClass dynaClass;
  
  //The underlying class
  private Class baseClass;
  
  //The form elements, keyed by property name
  private HashMap formElements = new HashMap();
  
  /**
   * The main constructor for the FormBean wrapper
   * 
   * @param myClass the Java class to wrap.
   */
  public FormBean (Class myClass) {
    // The dyna class is built from the class alone. A class that cannot be instantiated is
    // refused here, rather than leaving the form with a null bean.
    baseClass = myClass;
    dynaClass = WrapDynaClass.createDynaClass(baseClass);
    try {
      Object temp = myClass.newInstance();
      dynaObject = new WrapDynaBean(temp);
    } catch (Exception e) {
      throw new IllegalArgumentException("Unable to instantiate " + dynaClass.getName(), e);
    }
    // Initialization runs last because it reads the dyna class and bean set up above to create the
    // form elements.
    new JavaBeanInitializer().init(this);
  }
  
  /**
   * A secondary constructor for the FormBean wrapper - this constructor allows
   * you to pass in an already instantiated DynaBean. This DynaBean is used,
   * not created and populated from scratch.
   * 
   * @param myClass the underlying Java class to wrap
   * @param mybean the already instantiated DynaBean
   */
  public FormBean (Class myClass, DynaBean mybean) {
    dynaObject = mybean;
    baseClass = myClass;
    dynaClass = WrapDynaClass.createDynaClass(baseClass);
    // No new instance is made here: the supplied bean is used as is, and only its metadata comes
    // from myClass.
    new JavaBeanInitializer().init(this);
  }
  
  public int getDefaultDisplayStringLength() {
    return defaultDisplayStringLength;
  }
  
  public void setDefaultDisplayStringLength(int defaultDisplayStringLength) {
    this.defaultDisplayStringLength = defaultDisplayStringLength;
  }
  
  public FormElement getFormElement(String prop) {
    return (FormElement) formElements.get(prop);
  }

  public String[] getProperties() {
    // HashMap key order is unspecified, so these names are not in form order; use getOrder for
    // display order.
    Object temp[] = formElements.keySet().toArray();
    String result[] = new String[temp.length];
    for (int i=0;i<result.length;i++){
      result[i] = temp[i].toString();
    }
    return result;
  }
  
  public FormElement[] getFormElements() {
    // Like getProperties, the order here is whatever the map yields, not the configured order.
    Object[] values = formElements.values().toArray();
    FormElement[] result = new FormElement[values.length];
    for (int i=0;i<values.length;i++){
      result[i] = (FormElement) values[i];
    }
    return result;
  }
  
  public FormElement addFormElement(DynaProperty prop) {
    FormElement newElement = new FormElement(this, prop); 
    // A second property with the same name replaces the earlier element in the map.
    formElements.put(prop.getName(), newElement);
    
    return newElement;
  }

  public String[] getOrder() {
    return order;
  }

  public void setOrder(String[] order) {
    this.order = order;
  }

  public int getDefaultMaxStringLength() {
    return defaultMaxStringLength;
  }

  public void setDefaultMaxStringLength(int defaultMaxStringLength) {
    this.defaultMaxStringLength = defaultMaxStringLength;
  }

  public int getDefaultDisplayStringHeight() {
    return defaultDisplayStringHeight;
  }

  public void setDefaultDisplayStringHeight(int defaultDisplayStringHeight) {
    this.defaultDisplayStringHeight = defaultDisplayStringHeight;
  }

  public DynaClass getDynaClass() {
    return dynaClass;
  }

  /**
   * @return the underlying bean
   */
  public DynaBean getBean() {
    return dynaObject;
  }

  public String getDefaultCssClass() {
    return defaultCssClass;
  }

  public void setDefaultCssClass(String defaultCssClass) {
    this.defaultCssClass = defaultCssClass;
  }
  
  public boolean updateValue(Map in) {
    // Converters are registered before any element writes to the bean, since the property setters
    // depend on them.
    ConverterSetup.setConverters();
    FormElement[] elements = getFormElements();
    boolean isGoodUpdate = true;
    for (int i=0;i<elements.length;i++) {
      try {
        if (!elements[i].updateValue(in)) {
          isGoodUpdate = false;
        }
      } catch (ValidationException e) {
        elements[i].addException(e);
        isGoodUpdate = false;
      }
    }
    return isGoodUpdate;
  }

  public boolean updateValue(HttpServletRequest request, HttpServletResponse response) {
    // The servlet parameter map holds a String array per name, which is the shape
    // FormElement.updateValue casts to.
    Map in = request.getParameterMap();
    return updateValue(in);
  }
}
