/*
 * Stand-in for the v2 claim: the input that a component groups and the output that it sets.
 */
package gov.agency.msdrg.model.v2.transfer;

import gov.agency.msdrg.model.v2.transfer.input.MsdrgInputData;
import gov.agency.msdrg.model.v2.transfer.output.MsdrgOutputData;

import java.util.Optional;

public class MsdrgClaim {
	private final MsdrgInputData input;
	private MsdrgOutputData output;

	public MsdrgClaim(MsdrgInputData input) {
		this.input = input;
	}

	public MsdrgInputData getInput() {
		return input;
	}

	public Optional<MsdrgOutputData> getOutput() {
		return Optional.ofNullable(output);
	}

	public void setOutput(MsdrgOutputData output) {
		this.output = output;
	}
}
