/*
 * Holds one named series of key/value points for a chart and turns objects, arrays or maps into
 * points through key and value functions. Every builder ends in addData(String, Long), which drops
 * blank keys and replaces null values according to the three flags. It then appends to a lazily
 * created insertion-ordered set, so the flags must be set before data is added. getDatasNumbers,
 * computeKeys and computeDataValuesVariation all rely on that insertion order.
 */
package ci.gouv.dgbf.extension.server.service.api.entity;

import ci.gouv.dgbf.extension.core.Core;
import ci.gouv.dgbf.extension.core.StringCore;

import jakarta.json.bind.annotation.JsonbProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;

import lombok.Getter;
import lombok.Setter;

/**
 * Equality and hash use only the name, so a chart's set of data sets keeps one entry per name, and
 * renaming a set already held in a hash set breaks its lookup. A set with no name equals only
 * itself, so sets added before they are named are all kept.
 */
@Getter
@Setter
public class ChartDataSetDto {

	@JsonbProperty(JSON_NAME)
	String name;

	@JsonbProperty(JSON_DATAS)
	LinkedHashSet<ChartDataDto> datas;
	
	/**
	 * When false (the default), points whose key is null or blank are silently dropped.
	 */
	boolean isBlankKeyValid = Boolean.FALSE;
	/**
	 * Substituted for a missing value, so a null value is stored as 0 by default.
	 */
	Long nullValue = 0l;
	/**
	 * When true, a null source object is still passed to the key and value functions, which must
	 * then accept null; otherwise it is skipped.
	 */
	boolean isNullDataProcessable = Boolean.FALSE;

	public List<Number> getDatasNumbers() {
		// Values in insertion order; an empty list when no data was ever added.
		return Optional.<Set<ChartDataDto>>ofNullable(datas).orElse(Collections.emptySet()).stream().<Number>map(data -> data.getValue()).toList();
	}
	
	boolean isValidKey(String key) {
		if(StringCore.isBlank(key))
			return isBlankKeyValid;
		return Boolean.TRUE;
	}
	
	Long computeValue(Long value) {
		if(value == null)
			return nullValue;
		return value;
	}
	
	/**
	 * Keys in insertion order with repeats collapsed; ChartDto unions these to derive the chart's
	 * keys.
	 */
	Set<String> computeKeys(){
		if(datas != null)
			return new LinkedHashSet<>(datas.stream().map(_data -> _data.key).toList());
		return Collections.emptySet();
	}

	public ChartDataSetDto addData(ChartDataDto dataDto) {
		if(dataDto!=null)
			datas().add(dataDto);
		return this;
	}
	
	public ChartDataSetDto addData(String key,Long value) {
		if(isValidKey(key))
			addData(new ChartDataDto(key,computeValue(value)));
		return this;
	}
	
	public <T> ChartDataSetDto addData(T data,Function<T,String> keyFunction,Function<T,Long> valueFunction) {
		// The condition reduces to data != null || isNullDataProcessable.
		if((data == null && isNullDataProcessable) || data != null)
			addData(keyFunction.apply(data),valueFunction.apply(data));
		return this;
	}
	
	public <T> ChartDataSetDto addInteger(T data,Function<T,String> keyFunction,Function<T,Integer> valueFunction) {
		// Integer values are widened to Long; a null Integer stays null so computeValue still
		// substitutes nullValue.
		return addData(data, keyFunction, _data -> Optional.ofNullable(valueFunction.apply(_data)).map(Long::valueOf).orElse(null));
	}
	
	public <T> ChartDataSetDto addDatas(Collection<T> datas,Function<T,String> keyFunction,Function<T,Long> valueFunction) {
		if(Core.isCollectionNotEmpty(datas))
			datas.forEach(data -> addData(data, keyFunction, valueFunction));
		return this;
	}
	
	@SuppressWarnings("unchecked")
	public <T> ChartDataSetDto addDatas(Function<T,String> keyFunction,Function<T,Long> valueFunction,T...datas) {
		if(!Core.isArrayEmpty(datas))
			addDatas(Arrays.asList(datas), keyFunction, valueFunction);
		return this;
	}
	
	public ChartDataSetDto addDatas(Map<String,Long> map) {
		// The map must not be null; entries are added in the map's iteration order.
		return addDatas(map.entrySet(), Map.Entry::getKey, Map.Entry::getValue);
	}
	
	public <T> ChartDataSetDto addIntegers(List<T> datas,Function<T,String> keyFunction,Function<T,Integer> valueFunction) {
		if(Core.isCollectionNotEmpty(datas))
			datas.forEach(data -> addInteger(data, keyFunction, valueFunction));
		return this;
	}
	
	@SuppressWarnings("unchecked")
	public <T> ChartDataSetDto addIntegers(Function<T,String> keyFunction,Function<T,Integer> valueFunction,T...datas) {
		if(!Core.isArrayEmpty(datas))
			addIntegers(Arrays.asList(datas), keyFunction, valueFunction);
		return this;
	}
	
	LinkedHashSet<ChartDataDto> datas() {
		if(datas == null)
			datas = new LinkedHashSet<>();
		return datas;
	}
	
	/**
	 * Sets each point's variation to its value minus the previous point's value, in insertion
	 * order, leaving the first point untouched. For values 5, 8, 6 the second and third variations
	 * become 3 and -2; with fewer than two points nothing changes.
	 */
	public void computeDataValuesVariation() {
		if(datas != null && datas.size() > 1) {
			List<ChartDataDto> list = new ArrayList<>(datas);
			for(int index = 1; index < list.size(); index++)
				list.get(index).variation = list.get(index).value - list.get(index-1).value;
		}
	}
	
	public ChartDataSetDto name(String name) {
		this.name = name;
		return this;
	}
	
	@Override
	public boolean equals(Object object) {
		return object == this || (name != null && object instanceof ChartDataSetDto set && name.equals(set.name));
	}
	
	@Override
	public int hashCode() {
		return name == null ? super.hashCode() : name.hashCode();
	}
	
	public static boolean isDatasEmpty(ChartDataSetDto set) {
		return set == null || set.datas == null || set.datas.isEmpty();
	}
	
	/**
	 * True for a null or empty collection and when every set is null or holds no data; returns
	 * false at the first set with data.
	 */
	public static boolean isDatasEmpty(Collection<ChartDataSetDto> collection) {
		if(collection == null)
			return Boolean.TRUE;
		for(ChartDataSetDto set : collection)
			if(!isDatasEmpty(set))
				return Boolean.FALSE;
		return Boolean.TRUE;
	}
	
	public static final String JSON_NAME = "nom";
	public static final String JSON_DATAS = "donnees";
	
}
