/*
 * What a factory needs to know to create a component: the class that implements it and the version
 * it stands for.
 */
package com.quaranix.his.cer.foundation.factory;

/**
 * Names a component class for one version.
 */
public interface ComponentFactoryData {

	/**
	 * @return the name of the component class, which has a public no-argument constructor
	 */
	String getComponentClassName();

	/**
	 * @return the version number
	 */
	int getVersionNumber();
}
