/*
 * Translates a constant of one enum type into the constant of the same name in another enum type.
 */
package com.quaranix.his.cer.msdrg.converter.adapter;

public class AdapterUtil {

	private AdapterUtil(){
	}
	
	/**
	 * This method maps provided value to desired enum class by comparing the constants
	 * provided - so there must exist a constant with the same name in the target class
	 * for the mapping to work.
	 */
	public static <T extends Enum<T>, V extends Enum<V>> T mapEnum(Class<T> desiredEnum, V incomingValue) {
		for (T enumConstant : desiredEnum.getEnumConstants()) {
			// Names are compared ignoring case, in declaration order, so the first match wins; if
			// nothing matches, the IllegalArgumentException below is thrown.
			if (enumConstant.name().equalsIgnoreCase(incomingValue.name())) {
				return enumConstant;
			}
		}
		throw new IllegalArgumentException("Error mapping " + incomingValue.getClass() + " to " + desiredEnum.getName());
	}

}
