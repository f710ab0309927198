package com.nwamp.persistence;

/**
 * Stand-in for the outside persistence layer's User bean, which can't be had here. It holds only
 * the properties that SampleOutput uses.
 */
public class User {

	String id;

	String passwd;

	String address2;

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

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}
}
