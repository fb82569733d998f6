/*
 * A component that processes one claim at a time with options that can be replaced between claims.
 */
package com.quaranix.his.cer.foundation;

import com.quaranix.his.cer.foundation.exception.FoundationException;

/**
 * Processes claims of type C with an option map R keyed by K.
 */
public interface Processable<C, K, R> {

	/**
	 * Processes the claim with the current options, setting its output.
	 */
	void process(C claim) throws FoundationException;

	/**
	 * Replaces the options used by the following process calls.
	 */
	void reconfigure(R options) throws FoundationException;
}
