/*
 * Example: groups one claim by processMsdrg at 4.0.0 and at 3.7.1 (legacy path) and by processGuni,
 * printing the results and every code's flags and HAC values.
 */
import com.quaranix.his.msgmce.model.GuniRecord;
import com.quaranix.his.msgmce.model.response.GuniComponentResponseData;
import com.quaranix.his.msgmce.service.component.GuniComponent;

import gov.agency.msdrg.model.v2.MsdrgOption;
import gov.agency.msdrg.model.v2.MsdrgRuntimeOption;
import gov.agency.msdrg.model.v2.transfer.MsdrgClaim;
import gov.agency.msdrg.model.v2.transfer.input.*;

import java.util.ArrayList;
import java.util.List;

public class GroupClaims {

	/**
	 * Builds a fresh claim and option map for each version, so the 4.0.0 call and the 3.7.1 call
	 * group the same codes with one component between them.
	 */
	public static void main(String[] args) throws Exception {
		GuniComponent component = new GuniComponent();
		// Versions are written as whole numbers: 400 for 4.0.0 and 371 for 3.7.1.
		for (int version : new int[] { 400, 371 }) {
			MsdrgClaim claim = new MsdrgClaim(new MsdrgInputData(new MsdrgInputDxCode("I214", "Y"),
					List.of(new MsdrgInputDxCode("E119", "Y"), new MsdrgInputDxCode("N179", "N")),
					List.of(new MsdrgInputPrCode("02703DZ"))));
			// Only the grouper version is set. On the 3.7.1 path the legacy options then fall back
			// to NON_EXEMPT, COMPUTE and CLINICAL_SIGNIFICANCE, as AdapterTest checks.
			MsdrgRuntimeOption options = new MsdrgRuntimeOption();
			options.put(MsdrgOption.GROUPER_VERSION, version);
			print("processMsdrg, version " + version, component.processMsdrg(claim, options));
		}
		GuniRecord record = new GuniRecord();
		// The record lists the principal first, then the secondaries, with one POA flag per code
		// in the same order, matching the claim above.
		record.setPdxAndSdxCodes(new ArrayList<>(List.of("I214", "E119", "N179")));
		record.setPoaFlags(List.of('Y', 'Y', 'N'));
		record.setProcedures(new ArrayList<>(List.of("02703DZ")));
		record.setGrouperFamily("MS");
		record.setGrouperVersion(400);
		// processGuni runs on its own component, built with a resource list, not on the one used
		// for processMsdrg.
		print("processGuni", new GuniComponent(new String[] { "resources" }).processGuni(record));
	}

	static void print(String title, GuniComponentResponseData d) {
		// One format serves both the final and the initial results, which come in the same six
		// fields.
		String results = "  %s GRC %d, MDC %d, base DRG %d, severity %d, DRG %d, med/surg %d%n";
		System.out.printf("%s, grouper flags %s%n", title, d.grouperFlags);
		System.out.printf(results, "final:  ", d.grc, d.fiMdc, d.fiBaseDrg, d.fiSeverity, d.fiDrg, d.fiMedSurg);
		System.out.printf(results, "initial:", d.inGrc, d.inMdc, d.inBaseDrg, d.inSeverity, d.inDrg, d.inMedSurg);
		// Diagnoses print with their HAC count; procedures leave it out because theirs is always
		// 0.
		d.dxCodes.forEach(c -> System.out.printf("  dx %-7s flags %s HAC %s count %d%n", c.code(), c.flags(),
				c.hacValues(), c.hacCount()));
		d.sgCodes.forEach(c -> System.out.printf("  sg %-7s flags %s HAC %s%n", c.code(), c.flags(), c.hacValues()));
	}
}
