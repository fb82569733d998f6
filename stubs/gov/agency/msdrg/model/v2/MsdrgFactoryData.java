/*
 * Stand-in for the grouper's version list: each MSDRG version with its number and the component
 * class that groups for it (the legacy component before 4.0.0, the v2 component from it on).
 */
package gov.agency.msdrg.model.v2;

import com.quaranix.his.cer.foundation.factory.ComponentFactoryData;

public enum MsdrgFactoryData implements ComponentFactoryData {
	MSDRG_371(371, "gov.agency.msdrg.model.MsdrgComponent"),
	MSDRG_400(400, "gov.agency.msdrg.model.v2.MsdrgComponent");

	private final int versionNumber;
	private final String componentClassName;

	MsdrgFactoryData(int versionNumber, String componentClassName) {
		this.versionNumber = versionNumber;
		this.componentClassName = componentClassName;
	}

	public static MsdrgFactoryData fromVersion(int version) {
		for (MsdrgFactoryData data : values()) {
			if (data.versionNumber == version) {
				return data;
			}
		}
		throw new IllegalArgumentException("No MSDRG version " + version);
	}

	@Override
	public int getVersionNumber() {
		return versionNumber;
	}

	@Override
	public String getComponentClassName() {
		return componentClassName;
	}
}
