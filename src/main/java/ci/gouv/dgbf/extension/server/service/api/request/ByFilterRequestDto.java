/*
 * Request carrying a filter, serialized as "filtre", which bean validation rejects when it is
 * absent.
 */
package ci.gouv.dgbf.extension.server.service.api.request;

import jakarta.json.bind.annotation.JsonbProperty;
import jakarta.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class ByFilterRequestDto extends AbstractAuditedRequestJsonDto {

	@NotNull
	@JsonbProperty(JSON_FILTER)
	private FilterDto filter;
	
	public static final String JSON_FILTER = "filtre";
	public static final String FIELD_FILTER = "filter";
	
}
