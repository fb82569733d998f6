/*
 * The record of one claim for the guni variable-record interface: demographics, codes with their
 * POA and DAA flags, and the grouper family, version and options. processMsdrg also fills its
 * code counts.
 */
package com.quaranix.his.msgmce.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Each field has a getter and a setter. The getters return the stored lists themselves, so a
 * caller that changes a returned list changes the record.
 */
public class GuniRecord {
	private String caseId;
	private int ageInYears;
	private int sex;
	private int dischargeStatus;
	private int ageDaysAdmit;
	private int ageDaysDischarge;
	private int birthWeightOption;
	private int birthWeight;
	private int icdVersion;
	private String admitDiagnosis;
	/**
	 * Holds the principal diagnosis first and then the secondaries, which is how the examples and
	 * tests fill it.
	 */
	private ArrayList<String> pdxAndSdxCodes = new ArrayList<>();
	/**
	 * Holds one POA flag per diagnosis, matched by position. When this list is shorter, the codes
	 * past its end get no flag of their own, as R509 does in GuniComponentTest.
	 */
	private List<Character> poaFlags = new ArrayList<>();
	private ArrayList<String> procedures = new ArrayList<>();
	/**
	 * In the tests, processGuni accepts " 3 " and an empty string here, while "x" makes it throw
	 * NumberFormatException.
	 */
	private List<String> daaFlags = new ArrayList<>();
	private String grouperFamily;
	/**
	 * The version as a whole number, such as 400 for 4.0.0.
	 */
	private int grouperVersion;
	/**
	 * Passed on as the grouper's option flags. With an empty string the tests see grouper flags
	 * that end in NY.
	 */
	private String optionsFlags;
	/**
	 * Filled in by processMsdrg. For a claim with two secondaries and no principal it is 2, so it
	 * counts only the codes that are present.
	 */
	private int numOfPdxAndSdx;
	/**
	 * Number of procedures, which is 1 for a claim with one procedure code.
	 */
	private int numOfSg;

	public String getCaseId() {
		return caseId;
	}

	public void setCaseId(String caseId) {
		this.caseId = caseId;
	}

	public int getAgeInYears() {
		return ageInYears;
	}

	public void setAgeInYears(int ageInYears) {
		this.ageInYears = ageInYears;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public int getDischargeStatus() {
		return dischargeStatus;
	}

	public void setDischargeStatus(int dischargeStatus) {
		this.dischargeStatus = dischargeStatus;
	}

	public int getAgeDaysAdmit() {
		return ageDaysAdmit;
	}

	public void setAgeDaysAdmit(int ageDaysAdmit) {
		this.ageDaysAdmit = ageDaysAdmit;
	}

	public int getAgeDaysDischarge() {
		return ageDaysDischarge;
	}

	public void setAgeDaysDischarge(int ageDaysDischarge) {
		this.ageDaysDischarge = ageDaysDischarge;
	}

	public int getBirthWeightOption() {
		return birthWeightOption;
	}

	public void setBirthWeightOption(int birthWeightOption) {
		this.birthWeightOption = birthWeightOption;
	}

	public int getBirthWeight() {
		return birthWeight;
	}

	public void setBirthWeight(int birthWeight) {
		this.birthWeight = birthWeight;
	}

	public int getIcdVersion() {
		return icdVersion;
	}

	public void setIcdVersion(int icdVersion) {
		this.icdVersion = icdVersion;
	}

	public String getAdmitDiagnosis() {
		return admitDiagnosis;
	}

	public void setAdmitDiagnosis(String admitDiagnosis) {
		this.admitDiagnosis = admitDiagnosis;
	}

	public ArrayList<String> getPdxAndSdxCodes() {
		return pdxAndSdxCodes;
	}

	/**
	 * Stores the given list itself. This setter needs an ArrayList, while setPoaFlags and
	 * setDaaFlags take any List, such as the immutable List.of lists the examples pass.
	 */
	public void setPdxAndSdxCodes(ArrayList<String> pdxAndSdxCodes) {
		this.pdxAndSdxCodes = pdxAndSdxCodes;
	}

	public List<Character> getPoaFlags() {
		return poaFlags;
	}

	public void setPoaFlags(List<Character> poaFlags) {
		this.poaFlags = poaFlags;
	}

	public ArrayList<String> getProcedures() {
		return procedures;
	}

	public void setProcedures(ArrayList<String> procedures) {
		this.procedures = procedures;
	}

	public List<String> getDaaFlags() {
		return daaFlags;
	}

	public void setDaaFlags(List<String> daaFlags) {
		this.daaFlags = daaFlags;
	}

	public String getGrouperFamily() {
		return grouperFamily;
	}

	public void setGrouperFamily(String grouperFamily) {
		this.grouperFamily = grouperFamily;
	}

	public int getGrouperVersion() {
		return grouperVersion;
	}

	public void setGrouperVersion(int grouperVersion) {
		this.grouperVersion = grouperVersion;
	}

	public String getOptionsFlags() {
		return optionsFlags;
	}

	public void setOptionsFlags(String optionsFlags) {
		this.optionsFlags = optionsFlags;
	}

	public int getNumOfPdxAndSdx() {
		return numOfPdxAndSdx;
	}

	public void setNumOfPdxAndSdx(int numOfPdxAndSdx) {
		this.numOfPdxAndSdx = numOfPdxAndSdx;
	}

	public int getNumOfSg() {
		return numOfSg;
	}

	public void setNumOfSg(int numOfSg) {
		this.numOfSg = numOfSg;
	}
}
