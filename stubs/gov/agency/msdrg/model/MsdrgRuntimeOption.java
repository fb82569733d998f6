/*
 * Stand-in for the legacy runtime option map that a legacy component is configured with.
 */
package gov.agency.msdrg.model;

import java.util.HashMap;

public class MsdrgRuntimeOption extends HashMap<MsdrgOption, Object> {
	private static final long serialVersionUID = 1L;
}
