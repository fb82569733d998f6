/*
 * Stand-in for the third-party domain library's mutable string, through which guni returns text.
 */
package com.mmmhis.domain;

public class DomainString {
	private String value = "";

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void reset() {
		value = "";
	}
}
