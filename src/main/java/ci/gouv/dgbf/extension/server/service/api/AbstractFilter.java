package ci.gouv.dgbf.extension.server.service.api;

import ci.gouv.dgbf.extension.server.service.api.request.FilterDto;

/**
 * The base of a caller's own filters, which the requests take through their useFilter.
 */
public abstract class AbstractFilter {

	/**
	 * Subclasses turn their own fields into the field-name-to-value map of a FilterDto.
	 */
	public abstract FilterDto toDto();
	
}
