/*
 * The result of grouping one claim through GuniComponent: results, flags, the record, and each code
 * with its flags and HAC values, in the order they were added.
 */
package com.quaranix.his.msgmce.model.response;

import com.quaranix.his.msgmce.model.GuniRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The grouping result of one claim, in public fields.
 */
public class GuniComponentResponseData {

	/** Grouper version number; set by processGuni only. */
	public int grouperVersion;
	/** Grouper flags. */
	public String grouperFlags;
	/** Final grouper return code. */
	public int grc;
	/** Final major diagnostic category. */
	public int fiMdc;
	/** Final base DRG. */
	public int fiBaseDrg;
	/** Final severity level. */
	public int fiSeverity;
	/** Final DRG. */
	public int fiDrg;
	/** Final medical/surgical type. */
	public int fiMedSurg;
	/** Initial grouper return code. */
	public int inGrc;
	/** Initial major diagnostic category. */
	public int inMdc;
	/** Initial base DRG. */
	public int inBaseDrg;
	/** Initial severity level. */
	public int inSeverity;
	/** Initial DRG. */
	public int inDrg;
	/** Initial medical/surgical type. */
	public int inMedSurg;
	/** The record the claim was grouped from, with its code counts on the MSDRG path. */
	public GuniRecord guniRecord;
	/** Each diagnosis with its flags, the principal first. */
	public List<CodeAndFlags> dxCodes = new ArrayList<>();
	/** Each procedure with its flags. */
	public List<CodeAndFlags> sgCodes = new ArrayList<>();

	/**
	 * Adds a diagnosis with its flags, HAC values and HAC count.
	 */
	public void addDxCodeAndFlags(String code, String flags, String hacValues, int hacCount) {
		dxCodes.add(new CodeAndFlags(code, flags, hacValues, hacCount));
	}

	/**
	 * Adds a procedure with its flags and HAC values; procedures have no HAC count.
	 */
	public void addSgCodeAndFlags(String code, String flags, String hacValues) {
		sgCodes.add(new CodeAndFlags(code, flags, hacValues, 0));
	}

	/**
	 * A code, its flags, their HAC span (null when too short) and HAC count (0 for procedures).
	 */
	public record CodeAndFlags(String code, String flags, String hacValues, int hacCount) {
	}
}
