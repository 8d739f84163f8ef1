/*
 * Base of every response, carrying a status made of a code and messages grouped by category.
 * StatusDto gets getters, setters, equals and hashCode from Lombok's @Data.
 * IdentifiablesResponseTest reads {"statut":{"code":0,"messages":{"erreurs":["a","b"]}}} into it.
 */
package ci.gouv.dgbf.extension.server.service.api.response;

import jakarta.json.bind.annotation.JsonbProperty;

import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public abstract class AbstractResponseDto {

	@JsonbProperty(JSON_STATUS)
	protected StatusDto status;
	
	public static final String JSON_STATUS = "statut";
	
	@Data
	public static class StatusDto {
		@JsonbProperty(JSON_CODE) protected Integer code;
		@JsonbProperty(JSON_MESSAGES) protected Map<String,List<String>> messages;
		
		public static final String JSON_CODE = "code";
		public static final String JSON_MESSAGES = "messages";
	}
}
