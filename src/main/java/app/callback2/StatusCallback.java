/*
 * Callback contract reporting a boolean outcome with a detail string.
 */
package app.callback2;

public interface StatusCallback {
	void onResult(boolean success, String detail);
}
