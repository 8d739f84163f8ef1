/*
 * Runnable walk-through of the library. It builds a chart with two data sets, one from a map and
 * one from records whose month and amount are read through method references. It then computes
 * each set's variations and prints the chart as formatted JSON. Next it prints a read request with
 * a projection and a caller's filter. Last, it validates a by-filter request that has no filter
 * and prints each violation found.
 */
package ci.gouv.dgbf.extension.server.service.api;

import ci.gouv.dgbf.extension.server.service.api.entity.ChartDataSetDto;
import ci.gouv.dgbf.extension.server.service.api.entity.ChartDto;
import ci.gouv.dgbf.extension.server.service.api.request.AbstractReadRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.ByFilterRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.FilterDto;

import jakarta.json.bind.Jsonb;
import jakarta.json.bind.JsonbBuilder;
import jakarta.json.bind.JsonbConfig;
import jakarta.validation.Validation;
import jakarta.validation.ValidatorFactory;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A caller of the library: a chart and a read request printed as JSON, then a by-filter request
 * without a filter validated.
 */
public class Example {

	public static class ReadRequestDto extends AbstractReadRequestDto {}
	
	/**
	 * A caller's own filter: the budget section and the least amount sought.
	 */
	public static class SectionFilter extends AbstractFilter {
		String section;
		Long minimumAmount;
		
		public SectionFilter(String section,Long minimumAmount) {
			this.section = section;
			this.minimumAmount = minimumAmount;
		}
		
		@Override
		public FilterDto toDto() {
			// The filter's values are written under these names in the order added. A null
			// minimumAmount is still stored under its name, and RequestTest expects
			// "montantMinimum":null in the JSON.
			return new FilterDto().addValue("section", section).addValue("montantMinimum", minimumAmount);
		}
	}
	
	public record Expense(String month,Long amount) {}
	
	public static void main(String[] arguments) throws Exception {
		Map<String,Long> planned = new LinkedHashMap<>();
		planned.put("janvier", 10l);
		planned.put("fevrier", 15l);
		// A set drops blank keys by default, as ChartTest checks, so this entry is not expected
		// among the points.
		planned.put(" ", 99l);
		planned.put("mars", 12l);
		ChartDto chart = new ChartDto();
		chart.setName("depenses");
		chart.addDataSet(new ChartDataSetDto().name("prevu").addDatas(planned));
		// The February expense has a null amount, which the set handles under its null-value
		// setting.
		chart.addDataSet(new ChartDataSetDto().name("realise").addDatas(Expense::month, Expense::amount
				, new Expense("janvier", 8l), new Expense("fevrier", null), new Expense("mars", 11l)));
		// Runs after both sets are filled, since each variation is worked out from the values
		// already present.
		chart.computeDataSetsValuesVariation();
		
		ReadRequestDto request = new ReadRequestDto();
		request.projection().addField("identifiant").addField("libelle");
		// Replaces the request's whole filter with the one built by SectionFilter.toDto.
		request.useFilter(new SectionFilter("sante", 1000l));
		
		try(Jsonb jsonb = JsonbBuilder.create(new JsonbConfig().withFormatting(true))) {
			System.out.println(jsonb.toJson(chart));
			System.out.println(jsonb.toJson(request));
		}
		try(ValidatorFactory factory = Validation.buildDefaultValidatorFactory()) {
			// A request with no filter breaks its filter constraint, so at least one violation is
			// printed.
			factory.getValidator().validate(new ByFilterRequestDto())
				.forEach(violation -> System.out.println(violation.getPropertyPath() + ": " + violation.getMessage()));
		}
	}
	
}
