/*
 * Stand-in for the legacy runtime flag: the tie breaker of the marking logic.
 */
package gov.agency.msdrg.model.enumeration;

public enum MarkingLogicTieBreaker {
	CLINICAL_SIGNIFICANCE, CODE_ORDER
}
