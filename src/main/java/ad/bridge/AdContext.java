/*
 * Lets a caller supply the activity and accept ad views by slot key.
 */
package ad.bridge;

import android.app.Activity;
import android.view.View;

/**
 * 广告展示所需的上下文。
 */
public interface AdContext {
	Activity getActivity();

	void addView(View view, String slotKey);
}
