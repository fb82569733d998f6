/*
 * Stand-in for the grouping engine's legacy MSDRG component (versions before 4.0.0): it keeps the
 * legacy option map it is configured with, reads its flags with get, and groups each claim by the
 * shared GroupingRule.
 */
package gov.agency.msdrg.model;

import com.quaranix.his.cer.foundation.Processable;

import gov.agency.grouper.GroupingRule;
import gov.agency.msdrg.model.enumeration.MsdrgAffectDrgOptionFlag;
import gov.agency.msdrg.model.enumeration.MsdrgHospitalStatusOptionFlag;
import gov.agency.msdrg.model.transfer.MsdrgClaim;
import gov.agency.msdrg.model.transfer.MsdrgOutputData;

public class MsdrgComponent implements Processable<MsdrgClaim, MsdrgOption, MsdrgRuntimeOption> {
	private MsdrgRuntimeOption options;

	@Override
	public void reconfigure(MsdrgRuntimeOption options) {
		this.options = options;
	}

	@Override
	public void process(MsdrgClaim claim) {
		RuntimeOptions flags = (RuntimeOptions) options.get(MsdrgOption.RUNTIME_OPTION_FLAGS);
		GroupingRule grouping = new GroupingRule(claim.getPrincipalDiagnosis(), claim.getSecondaryPoas(),
				claim.getProcedures().size(), flags.getPoaReportingExempt() == MsdrgHospitalStatusOptionFlag.EXEMPT,
				flags.getComputeAffectDrg() == MsdrgAffectDrgOptionFlag.COMPUTE);
		claim.setOutput(new MsdrgOutputData(grouping.finalResults, grouping.initialResults, flags,
				grouping.diagnosisFlags, grouping.procedureFlags));
	}
}
