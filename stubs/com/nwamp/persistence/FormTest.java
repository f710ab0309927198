package com.nwamp.persistence;

/**
 * Stand-in for the outside persistence layer's FormTest bean, which can't be had here. It holds
 * only the properties that SampleOutput uses.
 */
public class FormTest {

	String id;

	String passwd;

	boolean boolTest;

	int testPopup;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPasswd() {
		return passwd;
	}

	public void setPasswd(String passwd) {
		this.passwd = passwd;
	}

	public boolean isBoolTest() {
		return boolTest;
	}

	public void setBoolTest(boolean boolTest) {
		this.boolTest = boolTest;
	}

	public int getTestPopup() {
		return testPopup;
	}

	public void setTestPopup(int testPopup) {
		this.testPopup = testPopup;
	}
}
