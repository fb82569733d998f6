/*
 * Stand-in for a v2 input diagnosis: its code and its present-on-admission (POA) indicator.
 */
package gov.agency.msdrg.model.v2.transfer.input;

public class MsdrgInputDxCode {
	private final String value;
	private final String poa;

	public MsdrgInputDxCode(String value, String poa) {
		this.value = value;
		this.poa = poa;
	}

	public String getValue() {
		return value;
	}

	public String getPoa() {
		return poa;
	}
}
