/*
 * Null-tolerant checks: a null collection counts as not non-empty, and a null array counts as
 * empty.
 */
package ci.gouv.dgbf.extension.core;

import java.util.Collection;

public interface Core {

	static boolean isCollectionNotEmpty(Collection<?> collection) {
		return collection != null && !collection.isEmpty();
	}
	
	static boolean isArrayEmpty(Object[] array) {
		return array == null || array.length == 0;
	}
	
}
