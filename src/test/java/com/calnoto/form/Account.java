/*
 * Test bean with nine properties, each reached through a getter/setter pair, so FormBean builds
 * one element per property: strings for text-like widgets, a boolean for the checkbox, an int for
 * a single select, and int[] and String[] arrays that come out as indexed properties.
 */
package com.calnoto.form;

/**
 * A bean for the tests, with a property for each kind of widget.
 */
public class Account {

	String cardNumber;
	String passwd;
	String notes;
	String id;
	/**
	 * The getter is isActive, the boolean form, so the property is typed boolean and guessType
	 * picks a checkbox.
	 */
	boolean active;
	String color;
	int count;
	int[] days;
	String[] tags;

	public String getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public String getPasswd() {
		return passwd;
	}

	public void setPasswd(String passwd) {
		this.passwd = passwd;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int[] getDays() {
		return days;
	}

	public void setDays(int[] days) {
		this.days = days;
	}

	public String[] getTags() {
		return tags;
	}

	public void setTags(String[] tags) {
		this.tags = tags;
	}
}
