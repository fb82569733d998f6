/*
 * Tests that ProcessableFactory turns a component it cannot create into a FoundationException.
 */
package com.quaranix.his.cer.foundation.factory;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.quaranix.his.cer.foundation.exception.FoundationException;

import org.junit.jupiter.api.Test;

class ProcessableFactoryTest {

	/**
	 * Factory data that names the given class for version 400. The test passes the same object as
	 * both the component data and the version data.
	 */
	private static ComponentFactoryData naming(String className) {
		return new ComponentFactoryData() {
			@Override
			public String getComponentClassName() {
				return className;
			}

			@Override
			public int getVersionNumber() {
				return 400;
			}
		};
	}

	@Test
	void aComponentThatCannotBeCreatedIsAFoundationException() {
		// The first name cannot be loaded. Object loads and is created, but it is no Processable,
		// so the cast in createComponent fails. Both failures must surface as FoundationException.
		for (String className : new String[] { "no.such.Component", "java.lang.Object" }) {
			assertThrows(FoundationException.class,
					() -> ProcessableFactory.createComponent(naming(className), naming(className), "options"));
		}
	}
}
