/*
 * Extends AdContext with a parent view group and redeclares the inherited methods unchanged.
 */
package ad.bridge;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * 带父容器信息的上下文。
 */
public interface ParentedAdContext extends AdContext {
	@Override
	Activity getActivity();

	ViewGroup getParent();

	@Override
	void addView(View view, String slotKey);
}
