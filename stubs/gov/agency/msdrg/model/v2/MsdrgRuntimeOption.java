/*
 * Stand-in for the v2 runtime option map that a claim is grouped with.
 */
package gov.agency.msdrg.model.v2;

import java.util.HashMap;

public class MsdrgRuntimeOption extends HashMap<MsdrgOption, Object> {
	private static final long serialVersionUID = 1L;
}
