/*
 * Stand-in for the v2 claim input: principal diagnosis, secondary diagnoses and procedures.
 */
package gov.agency.msdrg.model.v2.transfer.input;

import java.util.List;
import java.util.Optional;

public class MsdrgInputData {
	private final MsdrgInputDxCode principalDiagnosisCode;
	private final List<MsdrgInputDxCode> secondaryDiagnosisCodes;
	private final List<MsdrgInputPrCode> procedureCodes;

	public MsdrgInputData(MsdrgInputDxCode principalDiagnosisCode, List<MsdrgInputDxCode> secondaryDiagnosisCodes,
			List<MsdrgInputPrCode> procedureCodes) {
		this.principalDiagnosisCode = principalDiagnosisCode;
		this.secondaryDiagnosisCodes = secondaryDiagnosisCodes;
		this.procedureCodes = procedureCodes;
	}

	public Optional<MsdrgInputDxCode> getPrincipalDiagnosisCode() {
		return Optional.ofNullable(principalDiagnosisCode);
	}

	public List<MsdrgInputDxCode> getSecondaryDiagnosisCodes() {
		return secondaryDiagnosisCodes;
	}

	public List<MsdrgInputPrCode> getProcedureCodes() {
		return procedureCodes;
	}
}
