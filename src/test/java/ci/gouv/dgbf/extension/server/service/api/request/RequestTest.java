/*
 * Checks the request types. A read request creates its projection and filter on demand, and
 * useFilter replaces the filter while ignoring null. A count request writes as {} until a part is
 * set. A by-filter request fails validation only on its filter field. The expected JSON strings
 * pin the names "filtre", "valeurs", "projection" and "champs".
 */
package ci.gouv.dgbf.extension.server.service.api.request;

import static org.junit.jupiter.api.Assertions.*;

import ci.gouv.dgbf.extension.server.service.api.Example.ReadRequestDto;
import ci.gouv.dgbf.extension.server.service.api.Example.SectionFilter;

import jakarta.json.bind.Jsonb;
import jakarta.json.bind.JsonbBuilder;
import jakarta.validation.ConstraintViolation;
import jakarta.validation.Validation;
import jakarta.validation.ValidatorFactory;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class RequestTest {

	@Test
	void readRequestCreatesItsPartsAndTakesACallersFilter() throws Exception {
		ReadRequestDto request = new ReadRequestDto();
		assertNull(request.getProjection());
		request.projection().addField("libelle");
		request.filter().addValue("code", "1");
		assertSame(request.getProjection(), request.projection());
		request.useFilter(new SectionFilter("sante", 5l));
		FilterDto filter = request.getFilter();
		// A null filter leaves the current one in place, which the following assertSame confirms.
		request.useFilter(null);
		assertSame(filter, request.filter());
		try(Jsonb jsonb = JsonbBuilder.create()) {
			// The "code" value added earlier is gone, because useFilter replaced the whole filter.
			assertEquals("{\"filtre\":{\"valeurs\":{\"section\":\"sante\",\"montantMinimum\":5}},\"projection\":{\"champs\":[\"libelle\"]}}", jsonb.toJson(request));
		}
	}
	
	@Test
	void countRequestCreatesItsFilterAndTakesACallersFilter() throws Exception {
		GetCountRequestDto request = new GetCountRequestDto();
		try(Jsonb jsonb = JsonbBuilder.create()) {
			// Parts not yet created are null and are left out, so the empty request writes as {}.
			assertEquals("{}", jsonb.toJson(request));
			request.filter().addValue("code", "1");
			assertSame(request.getFilter(), request.filter());
			request.useFilter(new SectionFilter("sante", null));
			request.useFilter(null);
			// The null minimum amount is kept as a map entry and written as null.
			assertEquals("{\"filtre\":{\"valeurs\":{\"section\":\"sante\",\"montantMinimum\":null}}}", jsonb.toJson(request));
		}
	}
	
	@Test
	void byFilterRequestNeedsAFilter() {
		try(ValidatorFactory factory = Validation.buildDefaultValidatorFactory()) {
			ByFilterRequestDto request = new ByFilterRequestDto();
			Set<ConstraintViolation<ByFilterRequestDto>> violations = factory.getValidator().validate(request);
			// The only violation expected is on the filter path; setting an empty FilterDto clears
			// it.
			assertEquals(List.of(ByFilterRequestDto.FIELD_FILTER), violations.stream().map(violation -> violation.getPropertyPath().toString()).toList());
			request.setFilter(new FilterDto());
			assertTrue(factory.getValidator().validate(request).isEmpty());
		}
	}
	
}
