package ci.gouv.dgbf.extension.core;

public interface StringCore {

	/**
	 * True for null and for text made of white space only.
	 */
	static boolean isBlank(String string) {
		// The null test comes first so isBlank is never called on null.
		return string == null || string.isBlank();
	}
	
}
