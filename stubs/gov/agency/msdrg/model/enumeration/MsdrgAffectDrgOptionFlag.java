/*
 * Stand-in for the legacy runtime flag: the choice whether to mark the codes that affect the DRG.
 */
package gov.agency.msdrg.model.enumeration;

public enum MsdrgAffectDrgOptionFlag {
	COMPUTE, NO_COMPUTE
}
