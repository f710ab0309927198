/*
 * A plain bean whose properties cover String, int, long and boolean, plus arrays of Object,
 * String, int and long, each with a getter and a setter. It exercises how forms convert scalar and
 * array types.
 */
package com.calnoto.form.test;

/**
 * Test class. Tests all kinds of weird data types and various permutations of
 * arrays.
 * 
 */
public class TestBean {

	String stringTester;

	/**
	 * Primitive fields default to 0 or false, so these properties never read as null, unlike the
	 * array fields.
	 */
	int intTest;

	long longTest;

	Object[] objectArrayTest;

	String[] stringArrayTest;

	int[] intArrayTest;

	long[] longArrayTest;

	boolean booleanTest;

	/**
	 * The boolean property uses an is-prefixed getter, which bean introspection accepts for a
	 * boolean.
	 */
	public boolean isBooleanTest() {
		return booleanTest;
	}

	public void setBooleanTest(boolean booleanTest) {
		this.booleanTest = booleanTest;
	}

	public int[] getIntArrayTest() {
		return intArrayTest;
	}

	public void setIntArrayTest(int[] intArrayTest) {
		this.intArrayTest = intArrayTest;
	}

	public int getIntTest() {
		return intTest;
	}

	public void setIntTest(int intTest) {
		this.intTest = intTest;
	}

	public long[] getLongArrayTest() {
		return longArrayTest;
	}

	public void setLongArrayTest(long[] longArrayTest) {
		this.longArrayTest = longArrayTest;
	}

	public long getLongTest() {
		return longTest;
	}

	public void setLongTest(long longTest) {
		this.longTest = longTest;
	}

	public Object[] getObjectArrayTest() {
		return objectArrayTest;
	}

	public void setObjectArrayTest(Object[] objectArrayTest) {
		this.objectArrayTest = objectArrayTest;
	}

	public String[] getStringArrayTest() {
		return stringArrayTest;
	}

	public void setStringArrayTest(String[] stringArrayTest) {
		this.stringArrayTest = stringArrayTest;
	}

	public String getStringTester() {
		return stringTester;
	}

	public void setStringTester(String stringTester) {
		this.stringTester = stringTester;
	}
}
