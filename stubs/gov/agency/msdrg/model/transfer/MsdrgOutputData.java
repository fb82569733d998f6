/*
 * Stand-in for the legacy grouping output: results as plain numbers (return code, MDC, base DRG,
 * severity, DRG, medical/surgical type), the legacy flags grouped with, and each code's flags.
 */
package gov.agency.msdrg.model.transfer;

import gov.agency.msdrg.model.RuntimeOptions;

import java.util.List;

public class MsdrgOutputData {
	private final int[] finalResults;
	private final int[] initialResults;
	private final RuntimeOptions grouperFlags;
	private final List<String> diagnosisFlags;
	private final List<String> procedureFlags;

	public MsdrgOutputData(int[] finalResults, int[] initialResults, RuntimeOptions grouperFlags,
			List<String> diagnosisFlags, List<String> procedureFlags) {
		this.finalResults = finalResults;
		this.initialResults = initialResults;
		this.grouperFlags = grouperFlags;
		this.diagnosisFlags = diagnosisFlags;
		this.procedureFlags = procedureFlags;
	}

	public int[] getFinalResults() {
		return finalResults;
	}

	public int[] getInitialResults() {
		return initialResults;
	}

	public RuntimeOptions getGrouperFlags() {
		return grouperFlags;
	}

	public List<String> getDiagnosisFlags() {
		return diagnosisFlags;
	}

	public List<String> getProcedureFlags() {
		return procedureFlags;
	}
}
