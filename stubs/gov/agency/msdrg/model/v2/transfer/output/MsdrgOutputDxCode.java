/*
 * Stand-in for the v2 output of one diagnosis: its flag string in the legacy layout.
 */
package gov.agency.msdrg.model.v2.transfer.output;

public class MsdrgOutputDxCode {
	private final String legacyFlagString;

	public MsdrgOutputDxCode(String legacyFlagString) {
		this.legacyFlagString = legacyFlagString;
	}

	public String getLegacyFlagString() {
		return legacyFlagString;
	}
}
