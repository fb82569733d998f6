/*
 * Stand-in for the v2 output of one procedure: its flag string in the legacy layout.
 */
package gov.agency.msdrg.model.v2.transfer.output;

public class MsdrgOutputPrCode {
	private final String legacyFlagString;

	public MsdrgOutputPrCode(String legacyFlagString) {
		this.legacyFlagString = legacyFlagString;
	}

	public String getLegacyFlagString() {
		return legacyFlagString;
	}
}
