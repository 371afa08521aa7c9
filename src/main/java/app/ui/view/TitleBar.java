/*
 * Builds a horizontal, vertically centred bar in code from a back label and a title text, and lets
 * the page set the title, its size and the back tap.
 */
package app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mqa.jdsjzh.R;

/** The list pages' title bar: a back button and the page title. */
public class TitleBar extends LinearLayout {
    private final TextView backView;
    private final TextView titleView;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        backView = new TextView(context);
        backView.setText(R.string.ui_back);
        // These paddings are raw pixels, not dp, so the back label's tap area changes with screen
        // density.
        backView.setPadding(24, 24, 24, 24);
        titleView = new TextView(context);
        addView(backView);
        addView(titleView);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /** Title text size in sp. */
    public void setTitleSize(float size) {
        // The unit is fixed to sp, so a size of 18 also scales with the user's font setting.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setOnBackClickListener(OnClickListener listener) {
        backView.setOnClickListener(listener);
    }
}
