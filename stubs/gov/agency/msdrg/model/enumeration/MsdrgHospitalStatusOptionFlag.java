/*
 * Stand-in for the legacy runtime flag: the POA reporting exemption of the hospital.
 */
package gov.agency.msdrg.model.enumeration;

public enum MsdrgHospitalStatusOptionFlag {
	EXEMPT, NON_EXEMPT
}
