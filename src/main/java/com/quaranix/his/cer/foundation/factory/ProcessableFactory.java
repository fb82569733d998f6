/*
 * Creates the Processable component that factory data names, and hands it its first options.
 */
package com.quaranix.his.cer.foundation.factory;

import com.quaranix.his.cer.foundation.Processable;
import com.quaranix.his.cer.foundation.exception.FoundationException;

/**
 * Creates components from factory data.
 */
public class ProcessableFactory {

	private ProcessableFactory() {
	}

	/**
	 * Creates the component that componentData names for the version of versionData and
	 * configures it with the options; a class that cannot be loaded, created or is no Processable
	 * is a FoundationException.
	 */
	@SuppressWarnings("unchecked")
	public static <P extends Processable<?, ?, R>, R> P createComponent(ComponentFactoryData componentData,
			ComponentFactoryData versionData, R options) throws FoundationException {
		P component;
		try {
			component = (P) Class.forName(componentData.getComponentClassName()).getConstructor().newInstance();
		} catch (ReflectiveOperationException | ClassCastException e) {
			throw new FoundationException("Cannot create " + componentData.getComponentClassName() + " for version "
					+ versionData.getVersionNumber(), e);
		}
		component.reconfigure(options);
		return component;
	}
}
