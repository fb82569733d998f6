/*
 * Stand-in for a v2 input procedure code.
 */
package gov.agency.msdrg.model.v2.transfer.input;

public class MsdrgInputPrCode {
	private final String value;

	public MsdrgInputPrCode(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
