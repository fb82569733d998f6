/*
 * Stand-in for the third-party domain library's unchecked exception.
 */
package com.mmmhis.domain;

public class DomainException extends RuntimeException {
	private static final long serialVersionUID = 1L;
}
