/*
 * Stand-in for the third-party domain library's mutable integer, through which guni returns values.
 */
package com.mmmhis.domain;

public class DomainInteger {
	private int value;

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public void reset() {
		value = 0;
	}
}
