/*
 * Abstract JSON response body that adds two identifier lists to the inherited status: plain string
 * identifiers, and identifier/order-number pairs, both bound through JSON-B to French property
 * names.
 */
package ci.gouv.dgbf.extension.server.service.api.response;

import ci.gouv.dgbf.extension.core.segregation.StringIdentifiersContainer;

import jakarta.json.bind.annotation.JsonbProperty;

import java.util.Collection;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/*
    {
      "statut": {
        "code": 0,
        "messages": {"additionalProp1": ["string"], "additionalProp2": ["string"], "additionalProp3": ["string"]}
      },
      "identifiantsOrdonnes": [{"identifiant":"xxx","numeroOrdre": 0}],
      "identifiants": ["25149"]
    }
 */

public abstract class AbstractIdentifiablesResponseDto extends AbstractResponseDto implements StringIdentifiersContainer {
	@JsonbProperty(JSON_IDENTIFIERS) @Setter @Getter private Collection<String> identifiers;
	@JsonbProperty(JSON_ORDERED_IDENTIFIERS) @Setter @Getter private Collection<OrderedIdentifierDto> orderedIdentifiers;
	
	/**
	 * Holds the Java field name, unlike JSON_IDENTIFIERS, which holds the serialized property
	 * name.
	 */
	public static final String FIELD_IDENTIFIERS = "identifiers";
	
	public static final String JSON_IDENTIFIERS = "identifiants";
	public static final String JSON_ORDERED_IDENTIFIERS = "identifiantsOrdonnes";
	
	/* Equality and hash code rely on the order number only. */
	@Data @EqualsAndHashCode(of = "orderNumber")
	public static class OrderedIdentifierDto {
		/**
		 * Only this field drives equals and hashCode, so entries {"a",1} and {"b",1} compare
		 * equal, and a HashSet would keep just one of them.
		 */
		@JsonbProperty(JSON_ORDER_NUMBER) protected Integer orderNumber;
		@JsonbProperty(JSON_IDENTIFIER) protected String identifier;
		
		public static final String JSON_IDENTIFIER = "identifiant";
		public static final String JSON_ORDER_NUMBER = "numeroOrdre";
	}
}
