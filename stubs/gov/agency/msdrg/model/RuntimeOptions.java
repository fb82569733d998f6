/*
 * Stand-in for the legacy runtime flags: POA reporting exemption, whether to compute the codes
 * that affect the DRG, and the marking logic tie breaker.
 */
package gov.agency.msdrg.model;

import gov.agency.msdrg.model.enumeration.MarkingLogicTieBreaker;
import gov.agency.msdrg.model.enumeration.MsdrgAffectDrgOptionFlag;
import gov.agency.msdrg.model.enumeration.MsdrgHospitalStatusOptionFlag;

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
}
