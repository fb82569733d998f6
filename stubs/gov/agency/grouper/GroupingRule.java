/*
 * Stand-in for the grouping engine: the one plain rule by which every stand-in grouper (guni and
 * the MSDRG components of both models) groups a claim from its own codes and options; no real
 * DRG logic.
 *
 * - Without a principal diagnosis: return code 1, base DRG and DRG 999, every other result 0.
 * - Otherwise return code 0; MDC = 1 + (the principal's first character - 'A') mod 25; medical
 *   (1) without procedures, surgical (2) with; base DRG = 30 * MDC, plus 15 when medical.
 * - A secondary diagnosis is a HAC when its POA is N (HAC mark 1) or U (mark 3), unless POA
 *   reporting is exempt. Initial severity = min(2, secondaries); final severity = min(2,
 *   secondaries that are no HAC). DRG = base DRG + 2 - severity.
 * - Diagnosis flags, 20 characters: P or S, the affects-DRG mark, 000, the HAC mark, 14 zeros.
 *   Procedure flags, 11 characters: O, the affects-DRG mark, 0000, the HAC mark (1 when the claim
 *   has a HAC diagnosis), 0000. The affects-DRG mark is 1 when the options ask for it and the
 *   code counts in the final DRG (the principal, a secondary that is no HAC, every procedure).
 * Results are kept in the order return code, MDC, base DRG, severity, DRG, medical/surgical type.
 */
package gov.agency.grouper;

import java.util.ArrayList;
import java.util.List;

public class GroupingRule {
	public final int[] finalResults;
	public final int[] initialResults;
	public final List<String> diagnosisFlags = new ArrayList<>();
	public final List<String> procedureFlags = new ArrayList<>();

	public GroupingRule(String principal, List<String> poas, int procedureCount,
			boolean poaExempt, boolean computeAffectDrg) {
		boolean grouped = principal != null && !principal.isBlank();
		char affects = computeAffectDrg && grouped ? '1' : '0';
		diagnosisFlags.add("P" + affects + "000" + "0".repeat(15));
		int counted = 0;
		boolean anyHac = false;
		for (String poa : poas) {
			char hac = poaExempt ? '0' : "N".equals(poa) ? '1' : "U".equals(poa) ? '3' : '0';
			anyHac |= hac != '0';
			counted += hac == '0' ? 1 : 0;
			diagnosisFlags.add("S" + (hac == '0' ? affects : '0') + "000" + hac + "0".repeat(14));
		}
		for (int i = 0; i < procedureCount; i++) {
			procedureFlags.add("O" + affects + "0000" + (anyHac ? '1' : '0') + "0000");
		}
		String groupedPrincipal = grouped ? principal : null;
		finalResults = results(groupedPrincipal, counted, procedureCount);
		initialResults = results(groupedPrincipal, poas.size(), procedureCount);
	}

	private static int[] results(String principal, int complications, int procedureCount) {
		if (principal == null) {
			return new int[] { 1, 0, 999, 0, 999, 0 };
		}
		int mdc = 1 + Math.floorMod(Character.toUpperCase(principal.charAt(0)) - 'A', 25);
		int medSurg = procedureCount > 0 ? 2 : 1;
		int baseDrg = 30 * mdc + (medSurg == 1 ? 15 : 0);
		int severity = Math.min(2, complications);
		return new int[] { 0, mdc, baseDrg, severity, baseDrg + 2 - severity, medSurg };
	}
}
