/*
 * Stand-in for the v2 grouping output: final and initial results, the runtime flags grouped with,
 * and the flags of each code. Results are kept in the order return code, MDC, base DRG,
 * severity, DRG, medical/surgical type.
 */
package gov.agency.msdrg.model.v2.transfer.output;

import gov.agency.msdrg.model.v2.RuntimeOptions;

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

	public RuntimeOptions getGrouperFlags() {
		return grouperFlags;
	}

	public Grc getFinalGrc() {
		return Grc.values()[finalResults[0]];
	}

	public Value getFinalMdc() {
		return new Value(finalResults[1]);
	}

	public Value getFinalBaseDrg() {
		return new Value(finalResults[2]);
	}

	public Severity getFinalSeverity() {
		return Severity.values()[finalResults[3]];
	}

	public Value getFinalDrg() {
		return new Value(finalResults[4]);
	}

	public MedSurg getFinalMedSugType() {
		return MedSurg.values()[finalResults[5]];
	}

	public Grc getInitialGrc() {
		return Grc.values()[initialResults[0]];
	}

	public Value getInitialMdc() {
		return new Value(initialResults[1]);
	}

	public Value getInitialBaseDrg() {
		return new Value(initialResults[2]);
	}

	public Severity getInitialSeverity() {
		return Severity.values()[initialResults[3]];
	}

	public Value getInitialDrg() {
		return new Value(initialResults[4]);
	}

	public MedSurg getInitialMedSugType() {
		return MedSurg.values()[initialResults[5]];
	}

	public MsdrgOutputDxCode getPdxOutput() {
		return new MsdrgOutputDxCode(diagnosisFlags.get(0));
	}

	public List<MsdrgOutputDxCode> getSdxOutput() {
		return diagnosisFlags.subList(1, diagnosisFlags.size()).stream().map(MsdrgOutputDxCode::new).toList();
	}

	public List<MsdrgOutputPrCode> getProcOutput() {
		return procedureFlags.stream().map(MsdrgOutputPrCode::new).toList();
	}

	public enum Grc {
		OK, INVALID_PRINCIPAL_DIAGNOSIS;

		public int getGrouperReturnCode() {
			return ordinal();
		}
	}

	public enum Severity {
		NONE, CC, MCC;

		public int getSeverityLevel() {
			return ordinal();
		}
	}

	public enum MedSurg {
		NONE, MEDICAL, SURGICAL;

		public int getIntValue() {
			return ordinal();
		}
	}

	public record Value(int value) {
		public int getValue() {
			return value;
		}
	}
}
