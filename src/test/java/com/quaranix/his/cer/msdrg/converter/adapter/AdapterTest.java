/*
 * Tests the two public converter jobs: AdapterUtil.mapEnum and MsdrgRuntimeOptionBackwardAdapter.
 */
package com.quaranix.his.cer.msdrg.converter.adapter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.quaranix.his.cer.msdrg.converter.adapter.backward.MsdrgRuntimeOptionBackwardAdapter;

import gov.agency.msdrg.model.v2.MsdrgOption;
import gov.agency.msdrg.model.v2.MsdrgRuntimeOption;
import gov.agency.msdrg.model.v2.RuntimeOptions;
import gov.agency.msdrg.model.v2.RuntimeOptions.MarkingLogicTieBreaker;
import gov.agency.msdrg.model.v2.RuntimeOptions.MsdrgAffectDrgOptionFlag;
import gov.agency.msdrg.model.v2.RuntimeOptions.MsdrgHospitalStatusOptionFlag;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class AdapterTest {

	/**
	 * Lower-case constants whose names match a v2 flag only when case is ignored; unknown matches
	 * none.
	 */
	private enum Lower {
		exempt, unknown
	}

	/**
	 * Reads the legacy flags object from an adapted option map. It names the three flags in the
	 * order POA reporting, affects-DRG, tie breaker, so one assertion checks them all.
	 */
	private static List<String> legacyFlags(Map<gov.agency.msdrg.model.MsdrgOption, Object> legacyOptions) {
		gov.agency.msdrg.model.RuntimeOptions flags = (gov.agency.msdrg.model.RuntimeOptions) legacyOptions
				.get(gov.agency.msdrg.model.MsdrgOption.RUNTIME_OPTION_FLAGS);
		return List.of(flags.getPoaReportingExempt().name(), flags.getComputeAffectDrg().name(),
				flags.getMarkingLogicTieBreaker().name());
	}

	@Test
	void mapEnumMapsByNameIgnoringCase() {
		assertEquals(MsdrgHospitalStatusOptionFlag.EXEMPT,
				AdapterUtil.mapEnum(MsdrgHospitalStatusOptionFlag.class, Lower.exempt));
		// A name with no counterpart in the target enum throws IllegalArgumentException instead of
		// giving null.
		assertThrows(IllegalArgumentException.class,
				() -> AdapterUtil.mapEnum(MsdrgHospitalStatusOptionFlag.class, Lower.unknown));
	}

	@Test
	void runtimeOptionAdapterMapsFlagsOrPutsDefaults() {
		MsdrgRuntimeOption current = new MsdrgRuntimeOption();
		current.put(MsdrgOption.GROUPER_VERSION, 371);
		current.put(MsdrgOption.RUNTIME_OPTION_FLAGS, new RuntimeOptions(MsdrgHospitalStatusOptionFlag.EXEMPT,
				MsdrgAffectDrgOptionFlag.NO_COMPUTE, MarkingLogicTieBreaker.CODE_ORDER));

		// The adapter is built while the v2 map still holds flags, so each flag maps to the legacy
		// constant of the same name and the version carries over unchanged.
		MsdrgRuntimeOptionBackwardAdapter adapter = new MsdrgRuntimeOptionBackwardAdapter(current);
		assertEquals(371, adapter.get(gov.agency.msdrg.model.MsdrgOption.GROUPER_VERSION));
		assertEquals(List.of("EXEMPT", "NO_COMPUTE", "CODE_ORDER"), legacyFlags(adapter));

		// With the flags removed, getLegacyVersionOptions fills in NON_EXEMPT, COMPUTE and
		// CLINICAL_SIGNIFICANCE.
		current.remove(MsdrgOption.RUNTIME_OPTION_FLAGS);
		assertEquals(List.of("NON_EXEMPT", "COMPUTE", "CLINICAL_SIGNIFICANCE"),
				legacyFlags(MsdrgRuntimeOptionBackwardAdapter.getLegacyVersionOptions(current)));
	}
}
