/*
 * Presents a v2 claim as a legacy claim, so that a grouper component before 4.0.0 can process it.
 * The legacy component sets its legacy output on this adapter, where the caller reads it back.
 */
package com.quaranix.his.cer.msdrg.converter.adapter.backward;

import gov.agency.msdrg.model.v2.transfer.MsdrgClaim;
import gov.agency.msdrg.model.v2.transfer.input.MsdrgInputData;
import gov.agency.msdrg.model.v2.transfer.input.MsdrgInputDxCode;
import gov.agency.msdrg.model.v2.transfer.input.MsdrgInputPrCode;

/**
 * A legacy claim made from the input of a v2 claim.
 */
public class MsdrgClaimBackwardAdapter extends gov.agency.msdrg.model.transfer.MsdrgClaim {

	/**
	 * Takes the v2 claim's principal diagnosis, secondary POA indicators and procedures.
	 */
	public MsdrgClaimBackwardAdapter(MsdrgClaim currentVersionClaim) {
		this(currentVersionClaim.getInput());
	}

	private MsdrgClaimBackwardAdapter(MsdrgInputData input) {
		super(input.getPrincipalDiagnosisCode().map(MsdrgInputDxCode::getValue).orElse(null),
				input.getSecondaryDiagnosisCodes().stream().map(MsdrgInputDxCode::getPoa).toList(),
				input.getProcedureCodes().stream().map(MsdrgInputPrCode::getValue).toList());
	}
}
