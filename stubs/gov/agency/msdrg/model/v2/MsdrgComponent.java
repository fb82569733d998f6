/*
 * Stand-in for the grouping engine's v2 MSDRG component (from 4.0.0 on): it keeps the options it
 * is configured with and groups each claim by the shared GroupingRule, without flags taking the
 * default RuntimeOptions.
 */
package gov.agency.msdrg.model.v2;

import com.quaranix.his.cer.foundation.Processable;

import gov.agency.grouper.GroupingRule;
import gov.agency.msdrg.model.v2.RuntimeOptions.MsdrgAffectDrgOptionFlag;
import gov.agency.msdrg.model.v2.RuntimeOptions.MsdrgHospitalStatusOptionFlag;
import gov.agency.msdrg.model.v2.transfer.MsdrgClaim;
import gov.agency.msdrg.model.v2.transfer.input.MsdrgInputData;
import gov.agency.msdrg.model.v2.transfer.input.MsdrgInputDxCode;
import gov.agency.msdrg.model.v2.transfer.output.MsdrgOutputData;

import java.util.Objects;

public class MsdrgComponent implements Processable<MsdrgClaim, MsdrgOption, MsdrgRuntimeOption> {
	private MsdrgRuntimeOption options;

	@Override
	public void reconfigure(MsdrgRuntimeOption options) {
		this.options = options;
	}

	@Override
	public void process(MsdrgClaim claim) {
		RuntimeOptions flags = Objects.requireNonNullElseGet(
				(RuntimeOptions) options.get(MsdrgOption.RUNTIME_OPTION_FLAGS), RuntimeOptions::new);
		MsdrgInputData input = claim.getInput();
		GroupingRule grouping = new GroupingRule(
				input.getPrincipalDiagnosisCode().map(MsdrgInputDxCode::getValue).orElse(null),
				input.getSecondaryDiagnosisCodes().stream().map(MsdrgInputDxCode::getPoa).toList(),
				input.getProcedureCodes().size(), flags.getPoaReportingExempt() == MsdrgHospitalStatusOptionFlag.EXEMPT,
				flags.getComputeAffectDrg() == MsdrgAffectDrgOptionFlag.COMPUTE);
		claim.setOutput(new MsdrgOutputData(grouping.finalResults, grouping.initialResults, flags,
				grouping.diagnosisFlags, grouping.procedureFlags));
	}
}
