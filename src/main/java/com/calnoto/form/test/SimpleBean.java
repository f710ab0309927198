package com.calnoto.form.test;

/**
 * Keeps one stored SimpleBean in a static field and hands out clones of it; main shows that a
 * change to a clone stays local until it is saved.
 */
public class SimpleBean implements Cloneable {

	int intValue = 0;

	String stringValue = null;

	public int getIntValue() {
		return intValue;
	}

	public void setIntValue(int intValue) {
		this.intValue = intValue;
	}

	public String getStringValue() {
		return stringValue;
	}

	public void setStringValue(String stringValue) {
		this.stringValue = stringValue;
	}

	static SimpleBean myBean = new SimpleBean();

	/**
	 * Makes a shallow copy through Object.clone, which Cloneable allows; returns null if cloning
	 * throws.
	 */
	static public SimpleBean retrieveSimpleBean() {
		try {
			return (SimpleBean) myBean.clone();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	static public void saveSimpleBean(SimpleBean inBean) {
		myBean = inBean;
	}

	/**
	 * Prints 0, then 0 again because bean1 is a copy, then 2 after bean1 is saved.
	 */
	public static void main(String[] args) {
		SimpleBean bean1 = retrieveSimpleBean();
		System.out.println(bean1.getIntValue());
		bean1.setIntValue(2);

		System.out.println(retrieveSimpleBean().getIntValue());
		saveSimpleBean(bean1);
		System.out.println(retrieveSimpleBean().getIntValue());
	}

}
