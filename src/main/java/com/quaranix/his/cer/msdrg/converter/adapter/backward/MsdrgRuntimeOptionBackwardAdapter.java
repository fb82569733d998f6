/*
 * Converts a v2 runtime option map into the legacy option map and exposes it through the legacy
 * type, so that pre-4.0.0 grouper components can be configured from current options. The static
 * converter renames every key to the legacy enum constant of the same name. It also rebuilds the
 * runtime flags object from its three enum settings. The constructor runs that conversion once and
 * stores the result, and every Map method then delegates to that stored map.
 */
package com.quaranix.his.cer.msdrg.converter.adapter.backward;

import com.quaranix.his.cer.msdrg.converter.adapter.AdapterUtil;

import gov.agency.msdrg.model.MsdrgRuntimeOption;
import gov.agency.msdrg.model.enumeration.MarkingLogicTieBreaker;
import gov.agency.msdrg.model.enumeration.MsdrgAffectDrgOptionFlag;
import gov.agency.msdrg.model.enumeration.MsdrgHospitalStatusOptionFlag;
import gov.agency.msdrg.model.v2.MsdrgOption;
import gov.agency.msdrg.model.v2.RuntimeOptions;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * This class presents current runtime options as legacy runtime options, so that
 * MSDRG versions before 4.0.0 can be run with them.
 *
 */
public class MsdrgRuntimeOptionBackwardAdapter extends MsdrgRuntimeOption {

	/**
	 * Holds the result of the conversion made in the constructor; it is a new map, so later
	 * changes to the v2 options passed in are not seen here.
	 */
	private final MsdrgRuntimeOption legacyVersionOptions;

	public MsdrgRuntimeOptionBackwardAdapter(
			gov.agency.msdrg.model.v2.MsdrgRuntimeOption currentVersionOptions) {
		legacyVersionOptions = getLegacyVersionOptions(currentVersionOptions);
	}

	/**
	 * This method converts MSDRG Runtime options to legacy MSDRG Runtime option
	 * 
	 * @param newOptions of type gov.agency.msdrg.model.v2.MsdrgRuntimeOption
	 *                   required for MSDRG v4.0.0
	 * @return gov.agency.msdrg.model.MsdrgRuntimeOption used with older MSDRG
	 *         versions
	 */
	public static MsdrgRuntimeOption getLegacyVersionOptions(gov.agency.msdrg.model.v2.MsdrgRuntimeOption newOptions) {
		MsdrgRuntimeOption legacyOptions = new MsdrgRuntimeOption();
		// Every v2 key must have a legacy constant of the same name, otherwise mapEnum throws and
		// no options are returned; values are stored unchanged.
		newOptions.forEach( (key, value) -> {
			gov.agency.msdrg.model.MsdrgOption newKey =
					AdapterUtil.mapEnum(gov.agency.msdrg.model.MsdrgOption.class, key);
			legacyOptions.put(newKey, value);
		});

		RuntimeOptions newRuntime = (RuntimeOptions) newOptions.get(MsdrgOption.RUNTIME_OPTION_FLAGS);
		gov.agency.msdrg.model.RuntimeOptions legacyRuntime = new gov.agency.msdrg.model.RuntimeOptions();
		// When no runtime flags were given, the default-constructed legacy flags stay in place, so
		// the legacy map always holds a RUNTIME_OPTION_FLAGS entry.
		if (newRuntime != null) {
			legacyRuntime = new gov.agency.msdrg.model.RuntimeOptions(
					AdapterUtil.mapEnum(MsdrgHospitalStatusOptionFlag.class, newRuntime.getPoaReportingExempt()),
					AdapterUtil.mapEnum(MsdrgAffectDrgOptionFlag.class, newRuntime.getComputeAffectDrg()),
					AdapterUtil.mapEnum(MarkingLogicTieBreaker.class, newRuntime.getMarkingLogicTieBreaker()));
		}
		// Overwrites the v2 RuntimeOptions value that the loop copied under this same key, so this
		// put has to stay after the loop.
		legacyOptions.put(gov.agency.msdrg.model.MsdrgOption.RUNTIME_OPTION_FLAGS, legacyRuntime);
		return legacyOptions;
	}

	@Override
	public void clear() {
		legacyVersionOptions.clear();
	}

	@Override
	public boolean containsKey(Object key) {
		return legacyVersionOptions.containsKey(key);
	}

	@Override
	public boolean containsValue(Object value) {
		return legacyVersionOptions.containsValue(value);
	}

	@Override
	public Set<Map.Entry<gov.agency.msdrg.model.MsdrgOption, Object>> entrySet() {
		return legacyVersionOptions.entrySet();
	}

	@Override
	public Object get(Object key) {
		return legacyVersionOptions.get(key);
	}

	@Override
	public boolean isEmpty() {
		return legacyVersionOptions.isEmpty();
	}

	@Override
	public Set<gov.agency.msdrg.model.MsdrgOption> keySet() {
		// Builds a new set from the keys, so removing from the returned set does not change the
		// options.
		return legacyVersionOptions.keySet()
				.stream().map(value -> AdapterUtil.mapEnum(gov.agency.msdrg.model.MsdrgOption.class, value))
				.collect(Collectors.toSet());
	}

	@Override
	public Object put(gov.agency.msdrg.model.MsdrgOption key, Object value) {
		return legacyVersionOptions.put(key, value);
	}

	@Override
	public void putAll(Map<? extends gov.agency.msdrg.model.MsdrgOption, ? extends Object> values) {
		legacyVersionOptions.putAll(values);
	}

	@Override
	public Object remove(Object key) {
		return legacyVersionOptions.remove(key);
	}

	@Override
	public int size() {
		return legacyVersionOptions.size();
	}

	@Override
	public Collection<Object> values() {
		return legacyVersionOptions.values();
	}

}
