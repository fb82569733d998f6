/*
 * Tests GuniComponent's three grouping jobs through the stand-in grouper: processGuni, processMsdrg
 * from 4.0.0 on, and processMsdrg before 4.0.0 through the converter adapters.
 */
package com.quaranix.his.msgmce.service.component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.quaranix.his.msgmce.model.GuniRecord;
import com.quaranix.his.msgmce.model.response.GuniComponentResponseData;

import gov.agency.msdrg.model.v2.MsdrgOption;
import gov.agency.msdrg.model.v2.MsdrgRuntimeOption;
import gov.agency.msdrg.model.v2.RuntimeOptions;
import gov.agency.msdrg.model.v2.RuntimeOptions.MarkingLogicTieBreaker;
import gov.agency.msdrg.model.v2.RuntimeOptions.MsdrgAffectDrgOptionFlag;
import gov.agency.msdrg.model.v2.RuntimeOptions.MsdrgHospitalStatusOptionFlag;
import gov.agency.msdrg.model.v2.transfer.MsdrgClaim;
import gov.agency.msdrg.model.v2.transfer.input.MsdrgInputData;
import gov.agency.msdrg.model.v2.transfer.input.MsdrgInputDxCode;
import gov.agency.msdrg.model.v2.transfer.input.MsdrgInputPrCode;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

class GuniComponentTest {

	/**
	 * The fourteen zeros that end each diagnosis flag string and its HAC values.
	 */
	private static final String ZEROS = "0".repeat(14);
	/**
	 * Final results, then initial results. For principal I214 with one procedure: MDC = 1 + ('I' -
	 * 'A') = 9, surgical type 2, and base DRG 30 * 9 = 270. One of the two secondaries is a HAC,
	 * so the final severity is 1 and the DRG 270 + 2 - 1 = 271. Initially both secondaries count,
	 * giving severity 2 and DRG 270.
	 */
	private static final String RESULTS = "[0, 9, 270, 1, 271, 2, 0, 9, 270, 2, 270, 2]";

	/** A principal, secondaries present and not present on admission, one procedure. */
	private static MsdrgClaim claim(boolean withPrincipal) {
		// Leaving out the principal gives a null principal code, which makes the claim
		// ungroupable.
		return new MsdrgClaim(new MsdrgInputData(withPrincipal ? new MsdrgInputDxCode("I214", "Y") : null,
				List.of(new MsdrgInputDxCode("E119", "Y"), new MsdrgInputDxCode("N179", "N")),
				List.of(new MsdrgInputPrCode("02703DZ"))));
	}

	/**
	 * Only the version and the POA-reporting flag vary between tests; affects-DRG marks stay on
	 * and ties go by code order.
	 */
	private static MsdrgRuntimeOption options(int version, MsdrgHospitalStatusOptionFlag poaReporting) {
		MsdrgRuntimeOption options = new MsdrgRuntimeOption();
		options.put(MsdrgOption.GROUPER_VERSION, version);
		options.put(MsdrgOption.RUNTIME_OPTION_FLAGS, new RuntimeOptions(poaReporting,
				MsdrgAffectDrgOptionFlag.COMPUTE, MarkingLogicTieBreaker.CODE_ORDER));
		return options;
	}

	/** The results, then each code with its flags, HAC values and HAC count. */
	private static String summary(GuniComponentResponseData d) {
		// Joins the twelve results with one line per diagnosis and procedure, so a single
		// assertion compares a whole grouping.
		return List.of(d.grc, d.fiMdc, d.fiBaseDrg, d.fiSeverity, d.fiDrg, d.fiMedSurg, d.inGrc, d.inMdc, d.inBaseDrg,
				d.inSeverity, d.inDrg, d.inMedSurg) + Stream.concat(d.dxCodes.stream(), d.sgCodes.stream())
				.map(c -> "\n" + c.code() + " " + c.flags() + " " + c.hacValues() + " " + c.hacCount())
				.reduce("", String::concat);
	}

	/** A diagnosis line of the summary. */
	private static String dx(String code, String head, int hacCount) {
		// The HAC mark is the sixth flag character. The expected HAC values are that mark followed
		// by the fourteen zeros, that is the flags from index 5 on; for example, S00001 gives 1
		// followed by zeros.
		char mark = head.charAt(5);
		return "\n" + code + " " + head + ZEROS + " " + mark + ZEROS + " " + hacCount;
	}

	@Test
	void processGuniGroupsTheRecordsCodes() {
		GuniRecord record = new GuniRecord();
		// Principal I214 with three secondaries still yields RESULTS. The initial severity is
		// min(2, 3) = 2. N179 and J189 are HACs, so only R509 counts, giving a final severity of
		// 1.
		record.setPdxAndSdxCodes(new ArrayList<>(List.of("I214", "N179", "J189", "R509")));
		// R509 has no POA entry, so it is loaded with a space
		record.setPoaFlags(List.of('Y', 'N', 'U'));
		record.setProcedures(new ArrayList<>(List.of("02703DZ", "5A1955Z")));
		// One DAA flag per procedure. A number with blanks around it and an empty entry are both
		// accepted.
		record.setDaaFlags(List.of(" 3 ", ""));
		record.setGrouperFamily("MS");
		record.setGrouperVersion(400);
		record.setOptionsFlags("");

		GuniComponent component = new GuniComponent(new String[] { "resources" });
		GuniComponentResponseData data = component.processGuni(record);

		assertEquals(400, data.grouperVersion);
		// Family, version, then the option flags in effect: N for POA reporting not exempt and Y
		// for affects-DRG marks on, as the empty option string gives.
		assertEquals("MS 400 NY", data.grouperFlags);
		// N179 (POA N) gets HAC mark 1 and J189 (POA U) gets mark 3, and both lose the affects-DRG
		// mark. Each procedure carries HAC mark 1 because the claim has a HAC, and its HAC values
		// are its last five flag characters.
		assertEquals(RESULTS + dx("I214", "P10000", 0) + dx("N179", "S00001", 1) + dx("J189", "S00003", 1)
				+ dx("R509", "S10000", 0) + "\n02703DZ O1000010000 10000 0\n5A1955Z O1000010000 10000 0",
				summary(data));

		// A DAA flag that is not a number makes processGuni throw NumberFormatException; the rest
		// of the record is reused unchanged.
		record.setDaaFlags(List.of("x"));
		assertThrows(NumberFormatException.class, () -> component.processGuni(record));
	}

	@Test
	void processMsdrgGroupsEachClaimByItsOwnCodesAndOptions() throws Exception {
		// One component handles all three claims, each with its own options.
		GuniComponent component = new GuniComponent();
		GuniComponentResponseData data = component.processMsdrg(claim(true),
				options(400, MsdrgHospitalStatusOptionFlag.NON_EXEMPT));

		// The grouper flags name the three v2 flags in effect, in that order.
		assertEquals("NON_EXEMPT COMPUTE CODE_ORDER", data.grouperFlags);
		// Three diagnoses are counted: the principal and two secondaries.
		assertEquals(3, data.guniRecord.getNumOfPdxAndSdx());
		assertEquals(1, data.guniRecord.getNumOfSg());
		assertEquals(RESULTS + dx("I214", "P10000", 0) + dx("E119", "S10000", 0) + dx("N179", "S00001", 1)
				+ "\n02703DZ O1000010000 10000 0", summary(data));

		// The cached component takes the next claim's options: exempt from POA reporting, no HAC
		data = component.processMsdrg(claim(true), options(400, MsdrgHospitalStatusOptionFlag.EXEMPT));
		assertEquals("EXEMPT COMPUTE CODE_ORDER", data.grouperFlags);
		// With POA reporting exempt, neither secondary is a HAC, so both count and the final
		// severity is min(2, 2) = 2.
		assertEquals(2, data.fiSeverity);
		// Index 2 is N179, which has a HAC count of 1 when POA reporting is not exempt.
		assertEquals(0, data.dxCodes.get(2).hacCount());

		// Without a principal diagnosis the claim is ungroupable; its empty code is still listed
		data = component.processMsdrg(claim(false), options(400, MsdrgHospitalStatusOptionFlag.NON_EXEMPT));
		// The count skips the missing principal, while dxCodes below still holds a line for it.
		assertEquals(2, data.guniRecord.getNumOfPdxAndSdx());
		// Return code 1 and DRG 999 are what an ungroupable claim gets.
		assertEquals(1, data.grc);
		assertEquals(999, data.fiDrg);
		assertNull(data.dxCodes.get(0).code());
		assertEquals(3, data.dxCodes.size());
	}

	@Test
	void processMsdrgBeforeVersion400GroupsLikeVersion400() throws Exception {
		GuniComponent component = new GuniComponent();
		// Covers every POA-reporting value, so both exempt and non-exempt options pass through the
		// legacy adapters.
		for (MsdrgHospitalStatusOptionFlag poaReporting : MsdrgHospitalStatusOptionFlag.values()) {
			// The same component serves both versions, one call after the other.
			GuniComponentResponseData current = component.processMsdrg(claim(true), options(400, poaReporting));
			GuniComponentResponseData legacy = component.processMsdrg(claim(true), options(371, poaReporting));

			// Identical summaries show that the adapters carry codes, POA values, results and
			// flags across unchanged.
			assertEquals(summary(current), summary(legacy));
			// The legacy grouper flags come back under the v2 enum names.
			assertEquals(poaReporting + " COMPUTE CODE_ORDER", legacy.grouperFlags);
		}
	}
}
