/*
 * Wraps a message string, fixed at construction, in a FragmentHelperBase value.
 */
package app.ui.base.fragment;

public final class MessageState extends FragmentHelperBase {
	private final String message;

	public MessageState(String message) {
		this.message = message;
	}

	public final String getMessage() {
		return message;
	}
}
