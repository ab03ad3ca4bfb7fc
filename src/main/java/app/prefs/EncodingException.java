/*
 * Checked exception whose four constructors pass an optional message and cause straight to
 * Exception, so callers must catch or declare it.
 */
package app.prefs;

public class EncodingException extends Exception {

	private static final long serialVersionUID = 1L;

	public EncodingException() {
	}
	
	public EncodingException(String detailMessage) {
		super(detailMessage);
	}	
	
	public EncodingException(Throwable throwable) {
		super(throwable);
	}
	
	public EncodingException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}
}
