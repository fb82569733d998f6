/*
 * Stand-in for the keys of the legacy runtime option map; the names are those of the v2 keys.
 */
package gov.agency.msdrg.model;

public enum MsdrgOption {
	GROUPER_VERSION, RUNTIME_OPTION_FLAGS
}
