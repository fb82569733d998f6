/*
 * Stand-in for the v2 runtime flags: POA reporting exemption, whether to compute the codes that
 * affect the DRG, and the marking logic tie breaker, with their enums. Its text is what grouper
 * flags show.
 */
package gov.agency.msdrg.model.v2;

public class RuntimeOptions {
	private final MsdrgHospitalStatusOptionFlag poaReportingExempt;
	private final MsdrgAffectDrgOptionFlag computeAffectDrg;
	private final MarkingLogicTieBreaker markingLogicTieBreaker;

	public RuntimeOptions() {
		this(MsdrgHospitalStatusOptionFlag.NON_EXEMPT, MsdrgAffectDrgOptionFlag.COMPUTE,
				MarkingLogicTieBreaker.CLINICAL_SIGNIFICANCE);
	}

	public RuntimeOptions(MsdrgHospitalStatusOptionFlag poaReportingExempt, MsdrgAffectDrgOptionFlag computeAffectDrg,
			MarkingLogicTieBreaker markingLogicTieBreaker) {
		this.poaReportingExempt = poaReportingExempt;
		this.computeAffectDrg = computeAffectDrg;
		this.markingLogicTieBreaker = markingLogicTieBreaker;
	}

	public MsdrgHospitalStatusOptionFlag getPoaReportingExempt() {
		return poaReportingExempt;
	}

	public MsdrgAffectDrgOptionFlag getComputeAffectDrg() {
		return computeAffectDrg;
	}

	public MarkingLogicTieBreaker getMarkingLogicTieBreaker() {
		return markingLogicTieBreaker;
	}

	@Override
	public String toString() {
		return poaReportingExempt + " " + computeAffectDrg + " " + markingLogicTieBreaker;
	}

	public enum MsdrgHospitalStatusOptionFlag {
		EXEMPT, NON_EXEMPT
	}

	public enum MsdrgAffectDrgOptionFlag {
		COMPUTE, NO_COMPUTE
	}

	public enum MarkingLogicTieBreaker {
		CLINICAL_SIGNIFICANCE, CODE_ORDER
	}
}
