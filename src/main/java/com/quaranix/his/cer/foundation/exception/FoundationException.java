/*
 * The checked exception of the foundation: a component could not be created or could not process.
 */
package com.quaranix.his.cer.foundation.exception;

/**
 * Thrown when a foundation component cannot be created or cannot do its work.
 */
public class FoundationException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Tells what failed and why.
	 */
	public FoundationException(String message, Throwable cause) {
		super(message, cause);
	}
}
