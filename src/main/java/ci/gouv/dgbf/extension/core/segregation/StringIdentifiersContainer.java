/*
 * Contract for objects holding string identifiers, read and replaced as one collection.
 */
package ci.gouv.dgbf.extension.core.segregation;

import java.util.Collection;

public interface StringIdentifiersContainer {

	Collection<String> getIdentifiers();
	
	void setIdentifiers(Collection<String> identifiers);
	
}
