/*
 * Stand-in for the legacy claim: what the grouper reads of its codes, as plain strings, and the
 * output that a legacy component sets.
 */
package gov.agency.msdrg.model.transfer;

import java.util.List;
import java.util.Optional;

public class MsdrgClaim {
	private final String principalDiagnosis;
	private final List<String> secondaryPoas;
	private final List<String> procedures;
	private MsdrgOutputData output;

	public MsdrgClaim(String principalDiagnosis, List<String> secondaryPoas, List<String> procedures) {
		this.principalDiagnosis = principalDiagnosis;
		this.secondaryPoas = secondaryPoas;
		this.procedures = procedures;
	}

	public String getPrincipalDiagnosis() {
		return principalDiagnosis;
	}

	public List<String> getSecondaryPoas() {
		return secondaryPoas;
	}

	public List<String> getProcedures() {
		return procedures;
	}

	public Optional<MsdrgOutputData> getOutput() {
		return Optional.ofNullable(output);
	}

	public void setOutput(MsdrgOutputData output) {
		this.output = output;
	}
}
