/*
 * Stand-in for the keys of the v2 runtime option map.
 */
package gov.agency.msdrg.model.v2;

public enum MsdrgOption {
	GROUPER_VERSION, RUNTIME_OPTION_FLAGS
}
