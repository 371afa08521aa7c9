/*
 * Callback that receives a success flag and a details string.
 */
package ad.bridge;

public interface AdResultListener {
	void onFinished(boolean success, String details);
}
