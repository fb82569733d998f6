/*
 * Groups one claim either through the MSDRG component API or through the older variable-record
 * grouper interface, and puts the results into a GuniComponentResponseData. processMsdrg picks a
 * current or legacy component by grouper version and keeps one component per version in a cache.
 * It reconfigures that component with the claim's options, then reads the final and initial
 * results plus per-code flags from the output. processGuni instead loads the record's codes into
 * the guni instance, groups them, and reads results through the DomainInteger and DomainString
 * fields, which it resets afterwards. Those fields are shared by every processGuni call on an
 * instance.
 */
package com.quaranix.his.msgmce.service.component;

import com.quaranix.his.cer.foundation.Processable;
import com.quaranix.his.cer.foundation.exception.FoundationException;
import com.quaranix.his.cer.foundation.factory.ProcessableFactory;
import com.quaranix.his.cer.msdrg.converter.adapter.backward.MsdrgClaimBackwardAdapter;
import com.quaranix.his.cer.msdrg.converter.adapter.backward.MsdrgRuntimeOptionBackwardAdapter;
import com.quaranix.his.cer.msdrg.converter.adapter.forward.MsdrgOutputDataForwardAdapter;
import com.quaranix.his.msgmce.model.GuniRecord;
import com.quaranix.his.msgmce.model.response.GuniComponentResponseData;
import com.mmmhis.domain.DomainEnvironment;
import com.mmmhis.domain.DomainException;
import com.mmmhis.domain.DomainInteger;
import com.mmmhis.domain.DomainString;

import gov.agency.grouper.domain.guni;
import gov.agency.msdrg.model.v2.MsdrgFactoryData;
import gov.agency.msdrg.model.v2.MsdrgOption;
import gov.agency.msdrg.model.v2.MsdrgRuntimeOption;
import gov.agency.msdrg.model.v2.transfer.MsdrgClaim;
import gov.agency.msdrg.model.v2.transfer.input.MsdrgInputData;
import gov.agency.msdrg.model.v2.transfer.input.MsdrgInputPrCode;
import gov.agency.msdrg.model.v2.transfer.output.MsdrgOutputData;
import gov.agency.msdrg.model.v2.transfer.output.MsdrgOutputDxCode;
import gov.agency.msdrg.model.v2.transfer.output.MsdrgOutputPrCode;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

/**
 * <code>GuniComponent</code> contains all GUNI-API calls.
 *
 */
public class GuniComponent {
	/**
	 * Only the array constructor sets this; processGuni and its helpers dereference it, so an
	 * instance built with the no-arg constructor can only use processMsdrg.
	 */
	private guni guni = null;

	/**
	 * Grouper Return Code
	 */
	private DomainInteger grc = new DomainInteger();
	/**
	 * Final Major Diagnostic Category
	 */
	private DomainInteger fiMdc = new DomainInteger();
	/**
	 * Final Base Diagnosis-Related-Groups
	 */
	private DomainInteger fiBaseDrg = new DomainInteger();
	/**
	 * Final Severity Level
	 */
	private DomainInteger fiSeverity = new DomainInteger();
	/**
	 * Final Diagnosis-Related-Groups
	 */
	private DomainInteger fiDrg = new DomainInteger();
	/**
	 * Final Medical/Surgical Type
	 */
	private DomainInteger fiMedSurg = new DomainInteger();

	/**
	 * Initial Return Code
	 */
	private DomainInteger inGrc = new DomainInteger();
	/**
	 * Initial Major Diagnostic Category
	 */
	private DomainInteger inMdc = new DomainInteger();
	/**
	 * Initial Base Diagnosis-Related-Groups
	 */
	private DomainInteger inBaseDrg = new DomainInteger();
	/**
	 * Initial Severity Level
	 */
	private DomainInteger inSeverity = new DomainInteger();
	/**
	 * Initial Diagnosis-Related-Groups
	 */
	private DomainInteger inDrg = new DomainInteger();
	/**
	 * Initial Medical/Surgical Type
	 */
	private DomainInteger inMedSurg = new DomainInteger();

	/**
	 * Written by guni_VarGroup along with the result fields above and reset after each processGuni
	 * run; its value is not copied into the response.
	 */
	private DomainString optionFlagsUsed = new DomainString();

	/**
	 * Map containing MsdrgComponent caches for each MSDRG version from 4.0.0 on
	 */
	private Map<MsdrgFactoryData, Processable<MsdrgClaim, MsdrgOption, MsdrgRuntimeOption>> msdrgComponentCache = new EnumMap<>(MsdrgFactoryData.class);

	/**
	 * Map containing MsdrgComponent caches for each version prior to 4.0.0
	 */
	private Map<MsdrgFactoryData, Processable<gov.agency.msdrg.model.transfer.MsdrgClaim,
			gov.agency.msdrg.model.MsdrgOption, gov.agency.msdrg.model.MsdrgRuntimeOption>> legacyMsdrgComponentCache =
			new EnumMap<>(MsdrgFactoryData.class);

	public GuniComponent(String[] guniDomainResources) {
		setGuni(guniDomainResources);
	}

	public GuniComponent() {
		super();
	}

	/**
	 * Run the MSDRG algorithm for the given claim.
	 */
	public GuniComponentResponseData processMsdrg(MsdrgClaim msdrgClaim, MsdrgRuntimeOption msdrgRuntimeOption)
			throws FoundationException {
		GuniComponentResponseData responseData = new GuniComponentResponseData();

		// The grouper version option must be present and an Integer, otherwise the unboxing cast
		// throws.
		int grouperVersion = (int) msdrgRuntimeOption.get(MsdrgOption.GROUPER_VERSION);
		MsdrgFactoryData msdrgFactoryData = MsdrgFactoryData.fromVersion(grouperVersion);

		// Get MsdrgComponent from cache or create a new one
		Processable<MsdrgClaim, MsdrgOption, MsdrgRuntimeOption> msdrgComponent = msdrgComponentCache.get(msdrgFactoryData);
		Processable<gov.agency.msdrg.model.transfer.MsdrgClaim, gov.agency.msdrg.model.MsdrgOption,
				gov.agency.msdrg.model.MsdrgRuntimeOption> legacyComponent = legacyMsdrgComponentCache.get(msdrgFactoryData);
		// Versions at or above the 4.0.0 version number use the v2 models directly; lower versions
		// go through the backward adapters.
		if (grouperVersion >= MsdrgFactoryData.MSDRG_400.getVersionNumber()) {
			if (msdrgComponent == null) {
				// A component is created once per version and then reused; the options passed at
				// creation are replaced by the reconfigure call below on every request.
				msdrgComponent = ProcessableFactory.createComponent(msdrgFactoryData, msdrgFactoryData, msdrgRuntimeOption);
				msdrgComponentCache.put(msdrgFactoryData, msdrgComponent);
			}
		} else {
			if (legacyComponent == null) {
				legacyComponent = ProcessableFactory.createComponent(msdrgFactoryData, msdrgFactoryData,
						new MsdrgRuntimeOptionBackwardAdapter(msdrgRuntimeOption));
				legacyMsdrgComponentCache.put(msdrgFactoryData, legacyComponent);
			}
		}

		// configure runtime option flags
		if (grouperVersion >= MsdrgFactoryData.MSDRG_400.getVersionNumber()) {
			// Runs on every call, including the first, so each claim is grouped with its own
			// options rather than those the cached component last saw.
			msdrgComponent.reconfigure(msdrgRuntimeOption);
		} else {
			legacyComponent.reconfigure(new MsdrgRuntimeOptionBackwardAdapter(msdrgRuntimeOption));
		}

		// Do a quick access to the transferred MsdrgInputData for use below
		MsdrgInputData input = msdrgClaim.getInput();

		MsdrgOutputData output;
		// Delegate to the proper MSDRG component; versions before 4.0.0 work on the legacy models
		if (grouperVersion >= MsdrgFactoryData.MSDRG_400.getVersionNumber()) {
			msdrgComponent.process(msdrgClaim);
			// On this path output is null when the claim holds none, and that skips filling the
			// response below.
			output = msdrgClaim.getOutput().orElse(null);
		} else {
			MsdrgClaimBackwardAdapter msdrgClaimBackwardAdapter = new MsdrgClaimBackwardAdapter(msdrgClaim);
			legacyComponent.process(msdrgClaimBackwardAdapter);
			// Wraps the legacy output back into the v2 output type; since a new wrapper is always
			// created, output is never null on this path.
			output = new MsdrgOutputDataForwardAdapter(msdrgClaimBackwardAdapter.getOutput().orElse(null));
		}

		// Still utilize a GuniRecord object to populate the GuniComponentResponseData
		GuniRecord guniRecord = new GuniRecord();
		// Counts the principal diagnosis as one when present, plus each secondary; for example, a
		// principal and three secondaries give 4.
		guniRecord.setNumOfPdxAndSdx((input.getPrincipalDiagnosisCode().isPresent() ? 1 : 0)
				+ input.getSecondaryDiagnosisCodes().size());
		guniRecord.setNumOfSg(input.getProcedureCodes().size());
		if (output != null) {
			responseData.grouperFlags = output.getGrouperFlags().toString();
			responseData.grc = output.getFinalGrc().getGrouperReturnCode();
			responseData.fiMdc = output.getFinalMdc().getValue();
			responseData.fiBaseDrg = output.getFinalBaseDrg().getValue();
			responseData.fiSeverity = output.getFinalSeverity().getSeverityLevel();
			responseData.fiDrg = output.getFinalDrg().getValue();
			responseData.fiMedSurg = output.getFinalMedSugType().getIntValue();
			responseData.inGrc = output.getInitialGrc().getGrouperReturnCode();
			responseData.inMdc = output.getInitialMdc().getValue();
			responseData.inBaseDrg = output.getInitialBaseDrg().getValue();
			responseData.inSeverity = output.getInitialSeverity().getSeverityLevel();
			responseData.inDrg = output.getInitialDrg().getValue();
			responseData.inMedSurg = output.getInitialMedSugType().getIntValue();
			responseData.guniRecord = guniRecord;

			loadCodesToResponseData(input, output, responseData);
		}

		return responseData;
	}

	/**
	 * Pairs each input code with its output flags by list position, so the output's secondary and
	 * procedure lists must be at least as long as the input lists, or get throws.
	 */
	private void loadCodesToResponseData(MsdrgInputData input, MsdrgOutputData output,
			GuniComponentResponseData responseData) {
		// pdx is null when no principal diagnosis was given, but its flag string is still read
		// from the output.
		String pdx = input.getPrincipalDiagnosisCode().isPresent()
				? input.getPrincipalDiagnosisCode().get().getValue() : null;
		String pdxFlag = output.getPdxOutput().getLegacyFlagString();
		dxHacAssignment(responseData, pdx, pdxFlag);

		for (int i = 0; i < input.getSecondaryDiagnosisCodes().size(); i++) {
			String sdxCode = input.getSecondaryDiagnosisCodes().get(i).getValue();
			String sdxFlag = output.getSdxOutput().get(i).getLegacyFlagString();
			dxHacAssignment(responseData, sdxCode, sdxFlag);
		}

		for (int i = 0; i < input.getProcedureCodes().size(); i++) {
			String sgCode = input.getProcedureCodes().get(i).getValue();
			String sgFlag = output.getProcOutput().get(i).getLegacyFlagString();
			// Procedure HAC values come from positions 6 to 11 of the flag string, the same span
			// the guni path uses.
			responseData.addSgCodeAndFlags(sgCode, sgFlag, getHacValues(sgFlag, 6, 11));
		}
	}

	/**
	 * Applies the same diagnosis rule as unloadDxCodes: take the substring from positions 5 to 20
	 * of the flags, and count 1 only when it starts with 1 or 3, else 0, which includes flags too
	 * short to hold the span.
	 */
	private void dxHacAssignment(GuniComponentResponseData responseData, String dxCode, String dxFlags) {
		int hacSize;
		String dxHacValues = getHacValues(dxFlags, 5, 20);
		if (dxHacValues != null && (dxHacValues.startsWith("1") || dxHacValues.startsWith("3"))) {
			hacSize = 1;
		} else {
			hacSize = 0;
		}
		responseData.addDxCodeAndFlags(dxCode, dxFlags, dxHacValues, hacSize);
	}

	/**
	 * Run the grouper via the legacy GUNI API.
	 */
	public GuniComponentResponseData processGuni(GuniRecord guniRecord) throws DomainException {
		GuniComponentResponseData responseData = new GuniComponentResponseData();

		// Fills grc and the other result fields through the guni calls; they are read below,
		// before the resets clear them.
		this.runVariableInterface(responseData, guniRecord);

		responseData.grouperVersion = guniRecord.getGrouperVersion();
		responseData.grc = grc.getValue();
		responseData.fiMdc = fiMdc.getValue();
		responseData.fiBaseDrg = fiBaseDrg.getValue();
		responseData.fiSeverity = fiSeverity.getValue();
		responseData.fiDrg = fiDrg.getValue();
		responseData.fiMedSurg = fiMedSurg.getValue();
		responseData.inGrc = inGrc.getValue();
		responseData.inMdc = inMdc.getValue();
		responseData.inBaseDrg = inBaseDrg.getValue();
		responseData.inSeverity = inSeverity.getValue();
		responseData.inDrg = inDrg.getValue();
		responseData.inMedSurg = inMedSurg.getValue();

		responseData.guniRecord = guniRecord;

		// Reset any fields set in this guniprocess run
		grc.reset();
		fiMdc.reset();
		fiBaseDrg.reset();
		fiSeverity.reset();
		fiDrg.reset();
		fiMedSurg.reset();
		inGrc.reset();
		inMdc.reset();
		inBaseDrg.reset();
		inSeverity.reset();
		inDrg.reset();
		inMedSurg.reset();
		optionFlagsUsed.reset();

		return responseData;
	}

	private void runVariableInterface(GuniComponentResponseData responseData, GuniRecord guniRecord) {
		// Passes the record's demographic fields to guni before any codes are loaded; the ICD
		// version is given for both of the last two parameters.
		guni.guni_VarInitRecord(guniRecord.getCaseId(), guniRecord.getAgeInYears(), guniRecord.getSex(),
				guniRecord.getDischargeStatus(), guniRecord.getAgeDaysAdmit(), guniRecord.getAgeDaysDischarge(),
				guniRecord.getBirthWeightOption(), guniRecord.getBirthWeight(), guniRecord.getIcdVersion(),
				guniRecord.getIcdVersion());

		// Add Diagnosis codes
		this.loadDxCodes(guniRecord);

		// Add Procedure codes
		this.loadSgCodes(guniRecord);

		// Run Grouper Algorithm
		DomainString grouperFlags = new DomainString();
		// Groups with the record's family, version and option flags, writing the final results
		// into the shared DomainInteger fields and the flags into the local grouperFlags.
		guni.guni_VarGroup(guniRecord.getGrouperFamily(), guniRecord.getGrouperVersion(),
				guniRecord.getOptionsFlags(), grc, fiMdc, fiBaseDrg, fiSeverity, fiDrg, fiMedSurg, grouperFlags,
				optionFlagsUsed);

		// Retrieve Initial DRG results
		guni.guni_VarGetInitial(inGrc, inMdc, inBaseDrg, inSeverity, inDrg, inMedSurg);

		responseData.grouperFlags = grouperFlags.getValue();

		// Diagnosis grouper error flags - Position 5-20
		this.unloadDxCodes(responseData, guniRecord.getPdxAndSdxCodes());

		// Procedure grouper error flags - Position 6-11
		this.unloadSgCodes(responseData, guniRecord.getProcedures());

	}

	private void unloadSgCodes(GuniComponentResponseData responseData, ArrayList<String> procedures) {
		DomainString flag = new DomainString();
		// Unload procedure results
		for (int i = 0; i < procedures.size(); i++) {

			// The procedure index is zero-based, matching the index loadSgCodes used when it
			// loaded the codes.
			guni.guni_VarUnloadSgResults(i, flag);

			/*
			 * Position 6-11
			 */
			// Expecting HAC in position 6 - 11 only for procedure codes
			int hacFlagStartIndex = 6;
			int hacFlagEndIndex = 11;

			String hacValues = getHacValues(flag.getValue(), hacFlagStartIndex, hacFlagEndIndex);

			// Unlike diagnoses, procedures get no HAC count; hacValues is null when the flag is
			// shorter than 11 characters.
			responseData.addSgCodeAndFlags(procedures.get(i), flag.getValue(), hacValues);

		}
	}

	private void unloadDxCodes(GuniComponentResponseData responseData, ArrayList<String> diagnoses) {
		DomainString flag = new DomainString();
		// Passed to guni for each diagnosis, but its value is overwritten below from the HAC
		// substring before it is used.
		DomainInteger hacCount = new DomainInteger();

		// The diagnosis index passed to guni is one-based (index 0 is the admit diagnosis)
		for (int i = 1; i <= diagnoses.size(); i++) {
			// Index i matches loadDxCodes, which loaded list entry i-1 at guni index i; index 0,
			// the admit diagnosis, is never unloaded.
			guni.guni_VarUnloadDxResults(i, flag, hacCount);

			/*
			 * Position 5-20
			 */

			// Expecting HAC in position 5 - 20 for diagnosis codes
			int hacFlagStartIndex = 5;
			int hacFlagEndIndex = 20;

			String hacValues = getHacValues(flag.getValue(), hacFlagStartIndex, hacFlagEndIndex);

			// For example, a flag whose characters from 5 up to 20 begin with 3 gives a count of
			// 1; one beginning with 0, or a flag shorter than 20 characters, gives 0.
			if (hacValues != null && (hacValues.startsWith("1") || hacValues.startsWith("3"))) {
				hacCount.setValue(1);
			} else {
				hacCount.setValue(0);
			}

			responseData.addDxCodeAndFlags(diagnoses.get(i - 1), flag.getValue(), hacValues,
					hacCount.getValue());
		}
	}

	/**
	 * Returns the substring from the start index inclusive to the end index exclusive, or null
	 * when the flag is shorter than the end index; a null flag throws NullPointerException. For a
	 * 12-character flag, (5, 20) gives null while (6, 11) gives characters 6 to 10.
	 */
	private String getHacValues(String flag, int hacFlagStartIndex, int hacFlagEndIndex) {

		String hacValues = null;

		try {
			hacValues = flag.substring(hacFlagStartIndex, hacFlagEndIndex);
		} catch (IndexOutOfBoundsException e) {
			// Expecting exception here when the flag string is too short
		}

		return hacValues;
	}

	/**
	 * The admit diagnosis always takes guni index 0 with an empty POA, which is why the principal
	 * and secondary codes start at index 1.
	 */
	private void loadDxCodes(GuniRecord guniRecord) {
		// Call Load Diagnosis codes -> ADMITDX at index 0, then PDX & SDX with their POA flags
		guni.guni_VarLoadDxCode(0, guniRecord.getAdmitDiagnosis(), "");
		for (int i = 0; i < guniRecord.getPdxAndSdxCodes().size(); i++) {

			// Dx Code
			String code = guniRecord.getPdxAndSdxCodes().get(i);
			// POAFlag
			Character poa = (i < guniRecord.getPoaFlags().size()) ? guniRecord.getPoaFlags().get(i)
					: Character.valueOf(' ');

			// A code with no POA entry at its position gets a space; for example, three codes with
			// two POA flags give the third code a space.
			guni.guni_VarLoadDxCode(i + 1, code, poa.toString());
		}
	}

	private void loadSgCodes(GuniRecord guniRecord) {
		// Call Load Procedure Codes
		for (int i = 0; i < guniRecord.getProcedures().size(); i++) {
			// -9 is sent when there is no DAA entry for this procedure or the entry is empty;
			// other text is trimmed and parsed, so non-numeric text, or text that is only blanks,
			// throws NumberFormatException.
			int daa = -9;
			if (i < guniRecord.getDaaFlags().size()) {
				if (guniRecord.getDaaFlags().get(i).isEmpty()) {
					daa = -9;
				} else {
					daa = Integer.parseInt(guniRecord.getDaaFlags().get(i).trim());
				}
			}
			guni.guni_VarLoadSgCode(i, guniRecord.getProcedures().get(i), daa);
		}
	}


	/**
	 * Create guni instance.
	 *
	 * @param domainResources
	 *            the guni domain resources
	 * @throws DomainException
	 */
	private void setGuni(String[] domainResources) throws DomainException {

		// The constructor calls this without declaring DomainException, so any failure here
		// propagates out of new GuniComponent(String[]) as an unchecked exception.
		DomainEnvironment domainEnvironment = new DomainEnvironment(null);

		this.guni = new guni(domainEnvironment, domainResources);

	}

}
