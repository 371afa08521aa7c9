/*
 * Builds a horizontal title bar in code: back text, a weighted title that takes the width left
 * over, and close text that starts hidden. When given an Activity that has the title bar slot, it
 * adds itself there while it is being built. Clicks read the listener field at click time, so
 * setClickListener can come after construction or change later. Without such a slot the bar is
 * reachable only through getTitleBarView.
 */
package com.kwad.components.core.titlebar;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kwad.sdk.R;

/**
 * A page's title bar, built in code and put in the page's title bar slot when the context is its activity: a back control on the left, the title, and a close control on the right
 * that shows when {@link #setShowClose} asks for it. Clicks go to the {@link ClickListener}.
 */
public final class TitleBarHelper {
    private final LinearLayout titleBarView;
    private final TextView titleView;
    private final TextView closeView;
    /**
     * Null until set; clicks before then are ignored.
     */
    private ClickListener clickListener;

    public TitleBarHelper(Context context) {
        titleBarView = new LinearLayout(context);
        titleBarView.setOrientation(LinearLayout.HORIZONTAL);
        titleBarView.setGravity(Gravity.CENTER_VERTICAL);
        TextView backView = new TextView(context);
        backView.setText(R.string.ksad_title_bar_back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onLeftClick(view);
                }
            }
        });
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        closeView = new TextView(context);
        closeView.setText(R.string.ksad_title_bar_close);
        closeView.setVisibility(View.GONE);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onRightClick(view);
                }
            }
        });
        titleBarView.addView(backView);
        // Width 0 with weight 1 lets the title fill what the back and close views leave, so its
        // centered text sits between them.
        titleBarView.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        titleBarView.addView(closeView);
        if (context instanceof Activity) {
            // A missing slot leaves the bar unattached without error.
            ViewGroup slot = ((Activity) context).findViewById(R.id.ksad_kwad_titlebar_title);
            if (slot != null) {
                // Each helper adds its own new bar with the slot's default layout params, so two
                // helpers on one activity put two bars in the slot.
                slot.addView(titleBarView);
            }
        }
    }

    public void setTitleInfo(TitleInfo titleInfo) {
        // titleInfo must not be null; a null title leaves the text empty.
        titleView.setText(titleInfo.title);
    }

    public void setShowClose(boolean showClose) {
        closeView.setVisibility(showClose ? View.VISIBLE : View.GONE);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public ViewGroup getTitleBarView() {
        return titleBarView;
    }

    public interface ClickListener {
        void onLeftClick(View view);

        void onRightClick(View view);
    }
}
