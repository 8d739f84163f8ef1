/*
 * Filter values sought, keyed by field name and written as "valeurs"; the map is created on first
 * use, so a filter with no values added keeps it null.
 */
package ci.gouv.dgbf.extension.server.service.api.request;

import ci.gouv.dgbf.extension.core.StringCore;

import jakarta.json.bind.annotation.JsonbProperty;

import java.util.LinkedHashMap;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class FilterDto {

	/**
	 * The values sought, by field name.
	 */
	@JsonbProperty(JSON_VALUES)
	LinkedHashMap<String,Object> values;
	
	/**
	 * Blank or null names are skipped without error, null values are kept, and a repeated name
	 * replaces the earlier value in its first place, since the map keeps insertion order.
	 */
	public FilterDto addValue(String fieldName,Object value) {
		if(!StringCore.isBlank(fieldName))
			values().put(fieldName, value);
		return this;
	}
	
	/**
	 * Lazy accessor, unlike the generated getter, which can return null.
	 */
	LinkedHashMap<String,Object> values(){
		if(values == null)
			values = new LinkedHashMap<>();
		return values;
	}
	
	public static final String JSON_VALUES = "valeurs";
	
}
