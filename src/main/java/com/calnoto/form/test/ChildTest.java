/*
 * Plain JavaBean with three string properties reached through getter/setter pairs; the converter
 * tests pick these objects by id and label them by lastName.
 */
package com.calnoto.form.test;

/**
 * The child bean of ParentTest.
 */
public class ChildTest {

	String firstName;

	String lastName;

	String id;

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
