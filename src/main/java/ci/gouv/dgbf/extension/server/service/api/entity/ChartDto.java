/*
 * Describes a chart as a name, ordered category keys and ordered data sets. Keys come from addKey
 * or, when none were added, are derived from the data sets on the first getKeys call and cached,
 * so data added afterwards does not update them.
 */
package ci.gouv.dgbf.extension.server.service.api.entity;

import jakarta.json.bind.annotation.JsonbProperty;

import java.util.Collection;
import java.util.LinkedHashSet;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class ChartDto {

	@JsonbProperty(JSON_NAME)
	String name;

	@JsonbProperty(JSON_KEYS)
	LinkedHashSet<String> keys;

	@JsonbProperty(JSON_SETS)
	LinkedHashSet<ChartDataSetDto> dataSets;
	
	/**
	 * Returns the new set rather than the chart, so the caller can fill and name it.
	 */
	public ChartDataSetDto addDataSet() {
		ChartDataSetDto dataSet = new ChartDataSetDto();
		dataSets().add(dataSet);
        return dataSet;
    }
	
	public ChartDto addDataSet(ChartDataSetDto dataSet) {
        if (dataSet != null) 
        	dataSets().add(dataSet);
        return this;
    }
	
	

	/**
	 * Null and blank keys are ignored.
	 */
	public ChartDto addKey(String key) {
		if(key != null && !key.isBlank())
			keys().add(key);
		return this;
	}
	
	LinkedHashSet<String> keys(){
		if(keys == null)
			keys = new LinkedHashSet<>();
		return keys;
	}
	
	/**
	 * Union of every set's keys, ordered by set then by point, with repeats removed.
	 */
	LinkedHashSet<String> computeKeysFromDataSets(){
		if(dataSets != null)
			return new LinkedHashSet<>(dataSets.stream().map(dataSet -> dataSet.computeKeys()).flatMap(Collection::stream).toList());
		return new LinkedHashSet<>();
	}
	
	public LinkedHashSet<String> getKeys() {
		if(keys == null)
			keys = computeKeysFromDataSets();
		return keys;
	}
	
	LinkedHashSet<ChartDataSetDto> dataSets(){
		if(dataSets == null)
			dataSets = new LinkedHashSet<>();
		return dataSets;
	}
	
	public void computeDataSetsValuesVariation() {
		if(dataSets != null)
			dataSets.forEach(ChartDataSetDto::computeDataValuesVariation);
	}
	
	/**
	 * Builds a new set without null sets and sets whose data collection is null; sets with an
	 * empty collection are kept.
	 */
	public LinkedHashSet<ChartDataSetDto> filterDataSets(){
		if(dataSets == null)
			return new LinkedHashSet<>();
		return new LinkedHashSet<>(dataSets.stream().filter(dataSet -> dataSet != null && dataSet.datas != null).toList());
	}
	
	/**
	 * True when the chart is null, has no sets, or none of its sets holds data.
	 */
	public static boolean isDatasEmpty(ChartDto chart) {
		return chart == null || chart.dataSets == null || ChartDataSetDto.isDatasEmpty(chart.dataSets);
	}
	
	public static final String JSON_NAME = "nom";
	public static final String JSON_KEYS = "cles";
	public static final String JSON_SETS = "ensembles";
	
}
