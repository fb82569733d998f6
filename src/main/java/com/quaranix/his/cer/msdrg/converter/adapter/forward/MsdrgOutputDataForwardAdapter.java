/*
 * Presents the output of a legacy grouper component as v2 output. Results and code flags carry
 * over as they are; the legacy runtime flags are mapped to the v2 enums of the same names.
 */
package com.quaranix.his.cer.msdrg.converter.adapter.forward;

import com.quaranix.his.cer.msdrg.converter.adapter.AdapterUtil;

import gov.agency.msdrg.model.v2.RuntimeOptions;
import gov.agency.msdrg.model.v2.RuntimeOptions.MarkingLogicTieBreaker;
import gov.agency.msdrg.model.v2.RuntimeOptions.MsdrgAffectDrgOptionFlag;
import gov.agency.msdrg.model.v2.RuntimeOptions.MsdrgHospitalStatusOptionFlag;
import gov.agency.msdrg.model.v2.transfer.output.MsdrgOutputData;

/**
 * v2 output made from legacy output.
 */
public class MsdrgOutputDataForwardAdapter extends MsdrgOutputData {

	/**
	 * Takes the output that a legacy component set.
	 */
	public MsdrgOutputDataForwardAdapter(gov.agency.msdrg.model.transfer.MsdrgOutputData legacyOutput) {
		super(legacyOutput.getFinalResults(), legacyOutput.getInitialResults(),
				getCurrentVersionFlags(legacyOutput.getGrouperFlags()), legacyOutput.getDiagnosisFlags(),
				legacyOutput.getProcedureFlags());
	}

	/**
	 * Maps legacy runtime flags to v2 runtime flags by constant name.
	 */
	private static RuntimeOptions getCurrentVersionFlags(gov.agency.msdrg.model.RuntimeOptions legacyFlags) {
		return new RuntimeOptions(
				AdapterUtil.mapEnum(MsdrgHospitalStatusOptionFlag.class, legacyFlags.getPoaReportingExempt()),
				AdapterUtil.mapEnum(MsdrgAffectDrgOptionFlag.class, legacyFlags.getComputeAffectDrg()),
				AdapterUtil.mapEnum(MarkingLogicTieBreaker.class, legacyFlags.getMarkingLogicTieBreaker()));
	}
}
