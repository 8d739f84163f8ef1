/*
 * Request carrying an optional filter serialized as "filtre"; filter() creates an empty one on
 * first use so it can be filled in place.
 */
package ci.gouv.dgbf.extension.server.service.api.request;

import ci.gouv.dgbf.extension.server.service.api.AbstractFilter;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class GetCountRequestDto extends AbstractAuditedRequestJsonDto {

	@JsonbProperty(JSON_FILTER)
	protected FilterDto filter;
	
	public FilterDto filter() {
		if (filter == null) 
			filter = new FilterDto();
		return filter;
	}
	
	/**
	 * A null argument leaves the current filter unchanged; otherwise it is replaced by the
	 * converted form.
	 */
	public void useFilter(AbstractFilter filter) {
		if(filter != null)
			this.filter = filter.toDto();
	}
	
	public static final String FIELD_FILTER = "filter";
	public static final String JSON_FILTER = "filtre";
}
