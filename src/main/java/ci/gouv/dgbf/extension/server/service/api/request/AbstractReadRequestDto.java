/*
 * Base for read requests carrying an optional projection and filter. projection() and filter()
 * create empty objects on first use so callers can fill them in place. useFilter replaces the
 * filter with the converted form and keeps the current one when given null.
 */
package ci.gouv.dgbf.extension.server.service.api.request;

import ci.gouv.dgbf.extension.server.service.api.AbstractFilter;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public abstract class AbstractReadRequestDto extends AbstractAuditedRequestJsonDto {

	@JsonbProperty(JSON_PROJECTION)
	protected ProjectionDto projection;
	
	@JsonbProperty(JSON_FILTER)
	protected FilterDto filter;
	
	public ProjectionDto projection() {
		if(projection == null)
			projection = new ProjectionDto();
		return projection;
	}
	
	public FilterDto filter() {
		if (filter == null) 
			filter = new FilterDto();
		return filter;
	}
	
	public void useFilter(AbstractFilter filter) {
		if(filter != null)
			this.filter = filter.toDto();
	}
	
	public static final String JSON_PROJECTION = "projection";
	/**
	 * FIELD_ constants hold Java field names, JSON_ constants the serialized names.
	 */
	public static final String FIELD_PROJECTION = "projection";
	
	public static final String JSON_FILTER = "filtre";
	public static final String FIELD_FILTER = "filter";
	
}
