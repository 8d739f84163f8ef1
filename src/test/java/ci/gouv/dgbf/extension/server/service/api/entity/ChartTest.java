/*
 * Checks chart behaviour through its public API. Keys are merged once, in order of first
 * appearance across sets. Variations are the difference from the previous point in the same set.
 * Blank keys, null values and null source objects follow each set's settings. Emptiness checks
 * accept nulls. A chart keeps one data set per name and filters out sets without data. The first
 * test also round-trips a chart through JSON-B and checks the "ensembles" and "donnees" field
 * names.
 */
package ci.gouv.dgbf.extension.server.service.api.entity;

import static org.junit.jupiter.api.Assertions.*;

import jakarta.json.bind.Jsonb;
import jakarta.json.bind.JsonbBuilder;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

class ChartTest {

	@Test
	void chartIsFilledComputedAndTravelsAsJson() throws Exception {
		ChartDto chart = new ChartDto();
		chart.setName("depenses");
		chart.addDataSet(new ChartDataSetDto().name("prevu").addDatas(Map.of("a", 10l)))
			.addDataSet(new ChartDataSetDto().name("realise").addDatas(String::trim, text -> (long) text.length(), "a", "bb ")
					.addIntegers(Function.identity(), String::length, "ccc"));
		// Realised keys come from trimming: "bb " becomes "bb", while its value is the untrimmed
		// length 3; "ccc" gives 3.
		assertEquals(List.of("a", "bb", "ccc"), List.copyOf(chart.getKeys()));
		chart.computeDataSetsValuesVariation();
		ChartDataSetDto realised = chart.getDataSets().stream().skip(1).findFirst().orElseThrow();
		// The realised values 1, 3 and 3 give a null variation for the first point, then 3-1=2 and
		// 3-3=0.
		assertEquals(Arrays.asList(null, 2l, 0l), realised.getDatas().stream().map(ChartDataDto::getVariation).toList());
		
		try(Jsonb jsonb = JsonbBuilder.create()) {
			String json = jsonb.toJson(chart);
			assertTrue(json.contains("\"ensembles\":[{") && json.contains("\"donnees\":[{\"cle\":\"a\",\"valeur\":10}]"), json);
			ChartDto read = jsonb.fromJson(json, ChartDto.class);
			assertEquals("depenses", read.getName());
			assertEquals(chart.getKeys(), read.getKeys());
			assertEquals(List.of("prevu", "realise"), read.getDataSets().stream().map(ChartDataSetDto::getName).toList());
			// The variation survives the round trip: the second realised point still reads back 2.
			assertEquals(2l, read.getDataSets().stream().skip(1).findFirst().orElseThrow().getDatas().stream().skip(1).findFirst().orElseThrow().getVariation());
		}
	}
	
	@Test
	void blankKeyNullValueAndNullObjectFollowTheSetsSettings() {
		ChartDataSetDto set = new ChartDataSetDto().addData(" ", 1l).addData("a", null)
				.addDatas(text -> "null", text -> 2l, (String) null);
		// With default settings, only "a" is kept, and its null value reads back as 0. The blank
		// key and the null source object are dropped.
		assertEquals(List.of(0l), set.getDatasNumbers());
		set.setBlankKeyValid(true);
		set.setNullValue(-1l);
		set.setNullDataProcessable(true);
		set.addData(" ", 1l).addData("b", null).addIntegers(text -> "null", text -> 3, (String) null);
		// After the settings change, the blank key gives 1, the null value gives -1, and the null
		// object gives 3 under the key "null".
		assertEquals(List.of(0l, 1l, -1l, 3l), set.getDatasNumbers());
	}
	
	@Test
	void isDatasEmptyForSetCollectionAndChart() {
		ChartDataSetDto empty = new ChartDataSetDto().name("vide"), filled = new ChartDataSetDto().name("plein").addData("a", 1l);
		assertTrue(ChartDataSetDto.isDatasEmpty((ChartDataSetDto) null));
		assertTrue(ChartDataSetDto.isDatasEmpty(empty));
		assertFalse(ChartDataSetDto.isDatasEmpty(filled));
		assertTrue(ChartDataSetDto.isDatasEmpty((List<ChartDataSetDto>) null));
		// A list counts as empty when it holds only null or empty sets; one filled set makes it
		// non-empty.
		assertTrue(ChartDataSetDto.isDatasEmpty(Arrays.asList(null, empty)));
		assertFalse(ChartDataSetDto.isDatasEmpty(Arrays.asList(null, empty, filled)));
		assertTrue(ChartDto.isDatasEmpty(null));
		assertTrue(ChartDto.isDatasEmpty(new ChartDto().addDataSet(empty)));
		assertFalse(ChartDto.isDatasEmpty(new ChartDto().addDataSet(empty).addDataSet(filled)));
	}
	
	@Test
	void keysAreAddedByHandOrMergedOnce() {
		ChartDataSetDto first = new ChartDataSetDto().name("1").addData("b", 1l).addData("a", 1l);
		ChartDto chart = new ChartDto().addKey("z").addKey(" ").addDataSet(first);
		// Keys added by hand stop the merge from the data sets, and a blank key is ignored.
		assertEquals(List.of("z"), List.copyOf(chart.getKeys()));
		chart = new ChartDto().addDataSet(first).addDataSet(new ChartDataSetDto().name("2").addData("a", 1l).addData("c", 1l));
		// Merged keys: "b" and "a" from the first set, then only "c" from the second, since "a" is
		// already there.
		assertEquals(List.of("b", "a", "c"), List.copyOf(chart.getKeys()));
		first.addData("d", 1l);
		// Data added to a set after the keys were merged does not change them.
		assertEquals(List.of("b", "a", "c"), List.copyOf(chart.getKeys()));
	}
	
	@Test
	void dataSetsAreOnePerNameAndFilteredOnData() {
		ChartDto chart = new ChartDto().addDataSet(new ChartDataSetDto().name("a").addData("x", 1l))
				.addDataSet(new ChartDataSetDto().name("a").addData("y", 2l)).addDataSet(new ChartDataSetDto().name("b"));
		// The second set named "a" is not added, so its point "y" is absent from the filtered
		// result.
		assertEquals(2, chart.getDataSets().size());
		assertEquals(List.of("a"), chart.filterDataSets().stream().map(ChartDataSetDto::getName).toList());
		assertEquals(List.of(1l), chart.filterDataSets().iterator().next().getDatasNumbers());
		chart = new ChartDto();
		chart.addDataSet().addData("x", 1l);
		chart.addDataSet().addData("y", 2l);
		// Data sets created without a name are kept side by side, so both contribute keys.
		assertEquals(List.of("x", "y"), List.copyOf(chart.getKeys()));
	}
	
}
