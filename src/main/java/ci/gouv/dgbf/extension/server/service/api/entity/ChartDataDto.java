/*
 * One chart point, carrying a key, a value and a variation, with its JSON field names kept as
 * constants. The no-argument constructor lets JSON-B build it when reading. The two-argument
 * constructor leaves the variation null, and ChartTest expects a null variation to be left out of
 * the JSON.
 */
package ci.gouv.dgbf.extension.server.service.api.entity;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter @Setter @NoArgsConstructor
public class ChartDataDto {

	@JsonbProperty(JSON_KEY)
	String key;
	
	@JsonbProperty(JSON_VALUE)
	Long value;
	
	@JsonbProperty(JSON_VARIATION)
	Long variation;
	
	public ChartDataDto(String key,Long value) {
		this.key = key;
		this.value = value;
	}
	
	public static final String JSON_KEY = "cle";
	public static final String JSON_VALUE = "valeur";
	public static final String JSON_VARIATION = "variation";
	
}
