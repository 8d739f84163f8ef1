/*
 * Checks that a concrete response subclass reads its status, its plain identifiers and its ordered
 * identifiers from JSON. It also checks that ordered identifiers compare by order number alone.
 */
package ci.gouv.dgbf.extension.server.service.api.response;

import static org.junit.jupiter.api.Assertions.*;

import ci.gouv.dgbf.extension.server.service.api.response.AbstractIdentifiablesResponseDto.OrderedIdentifierDto;

import jakarta.json.bind.Jsonb;
import jakarta.json.bind.JsonbBuilder;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class IdentifiablesResponseTest {

	public static class IdentifiablesResponseDto extends AbstractIdentifiablesResponseDto {}
	
	@Test
	void responseIsReadFromItsJson() throws Exception {
		// JSON names: "identifiantsOrdonnes" holds objects with "identifiant" and "numeroOrdre",
		// and "identifiants" holds plain strings.
		String json = """
				{"statut": {"code": 0, "messages": {"erreurs": ["a", "b"]}},
				"identifiantsOrdonnes": [{"identifiant":"xxx","numeroOrdre": 0}], "identifiants": ["25149"]}""";
		try(Jsonb jsonb = JsonbBuilder.create()) {
			IdentifiablesResponseDto response = jsonb.fromJson(json, IdentifiablesResponseDto.class);
			assertEquals(0, response.getStatus().getCode());
			assertEquals(Map.of("erreurs", List.of("a", "b")), response.getStatus().getMessages());
			assertEquals(List.of("25149"), List.copyOf(response.getIdentifiers()));
			OrderedIdentifierDto ordered = response.getOrderedIdentifiers().iterator().next();
			assertEquals("xxx", ordered.getIdentifier());
			assertEquals(0, ordered.getOrderNumber());
		}
	}
	
	@Test
	void orderedIdentifiersAreEqualByOrderNumber() {
		OrderedIdentifierDto first = new OrderedIdentifierDto(), second = new OrderedIdentifierDto();
		first.setOrderNumber(1);
		first.setIdentifier("a");
		second.setOrderNumber(1);
		second.setIdentifier("b");
		// Both entries have order number 1, so the set keeps one even though their identifiers
		// differ.
		assertEquals(1, new HashSet<>(List.of(first, second)).size());
	}
	
}
