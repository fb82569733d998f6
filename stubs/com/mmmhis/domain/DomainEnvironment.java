/*
 * Stand-in for the third-party domain library's environment, which the guni interface is built
 * with. It holds nothing: the stand-in grouper needs no environment.
 */
package com.mmmhis.domain;

public class DomainEnvironment {
	public DomainEnvironment(DomainEnvironment parent) {
	}
}
