/*
 * Stand-in for the grouping engine's variable-record interface. It keeps the codes that a record
 * loads and groups them by the shared GroupingRule; it holds no grouper logic of its own.
 * Diagnosis index 0 is the admit diagnosis and 1 the principal; procedure indexes start at 0.
 * Option flags: a first character Y makes POA reporting exempt, a second character N turns the
 * affects-DRG marks off.
 */
package gov.agency.grouper.domain;

import com.mmmhis.domain.DomainEnvironment;
import com.mmmhis.domain.DomainInteger;
import com.mmmhis.domain.DomainString;

import gov.agency.grouper.GroupingRule;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class guni {
	private final Map<Integer, String[]> diagnoses = new TreeMap<>();
	private final Map<Integer, String> procedures = new TreeMap<>();
	private GroupingRule grouping;

	public guni(DomainEnvironment environment, String[] domainResources) {
	}

	public void guni_VarInitRecord(String caseId, int ageInYears, int sex, int dischargeStatus, int ageDaysAdmit,
			int ageDaysDischarge, int birthWeightOption, int birthWeight, int dxIcdVersion, int sgIcdVersion) {
		diagnoses.clear();
		procedures.clear();
	}

	public void guni_VarLoadDxCode(int index, String code, String poa) {
		diagnoses.put(index, new String[] { code, poa });
	}

	public void guni_VarLoadSgCode(int index, String code, int daysAfterAdmission) {
		procedures.put(index, code);
	}

	public void guni_VarGroup(String family, int version, String optionFlags, DomainInteger grc, DomainInteger mdc,
			DomainInteger baseDrg, DomainInteger severity, DomainInteger drg, DomainInteger medSurg,
			DomainString grouperFlags, DomainString optionFlagsUsed) {
		String flags = optionFlags == null ? "" : optionFlags;
		boolean exempt = flags.startsWith("Y");
		boolean affects = !(flags.length() > 1 && flags.charAt(1) == 'N');
		String principal = diagnoses.containsKey(1) ? diagnoses.get(1)[0] : null;
		List<String> poas = new ArrayList<>();
		diagnoses.forEach((index, code) -> {
			if (index > 1) {
				poas.add(code[1]);
			}
		});
		grouping = new GroupingRule(principal, poas, procedures.size(), exempt, affects);
		optionFlagsUsed.setValue((exempt ? "Y" : "N") + (affects ? "Y" : "N"));
		grouperFlags.setValue(family + " " + version + " " + optionFlagsUsed.getValue());
		set(grouping.finalResults, grc, mdc, baseDrg, severity, drg, medSurg);
	}

	public void guni_VarGetInitial(DomainInteger grc, DomainInteger mdc, DomainInteger baseDrg,
			DomainInteger severity, DomainInteger drg, DomainInteger medSurg) {
		set(grouping.initialResults, grc, mdc, baseDrg, severity, drg, medSurg);
	}

	public void guni_VarUnloadDxResults(int index, DomainString flags, DomainInteger hacCount) {
		flags.setValue(grouping.diagnosisFlags.get(index - 1));
		hacCount.setValue(flags.getValue().charAt(5) == '0' ? 0 : 1);
	}

	public void guni_VarUnloadSgResults(int index, DomainString flags) {
		flags.setValue(grouping.procedureFlags.get(index));
	}

	private static void set(int[] results, DomainInteger... targets) {
		for (int i = 0; i < targets.length; i++) {
			targets[i].setValue(results[i]);
		}
	}
}
