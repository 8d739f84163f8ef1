/*
 * Field names a read should return, written as "champs"; the set is created on first use.
 */
package ci.gouv.dgbf.extension.server.service.api.request;

import ci.gouv.dgbf.extension.core.StringCore;

import jakarta.json.bind.annotation.JsonbProperty;

import java.util.LinkedHashSet;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class ProjectionDto {

	/**
	 * The names of the fields to return.
	 */
	@JsonbProperty(JSON_FIELDS)
	LinkedHashSet<String> fields;
	
	/**
	 * Blank names are dropped, and a name added twice stays once, at its first position, so
	 * addField("a").addField("b").addField("a") gives [a, b].
	 */
	public ProjectionDto addField(String field) {
		if(!StringCore.isBlank(field))
			fields().add(field);
		return this;
	}
	
	LinkedHashSet<String> fields(){
		if(fields == null)
			fields = new LinkedHashSet<>();
		return fields;
	}
	
	public static final String JSON_FIELDS = "champs";
	
}
