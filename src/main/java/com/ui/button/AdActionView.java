/*
 * Builds a centred white 15sp text button that fills the frame, with a background of a ripple over
 * a flat fill. Either setter stores its colour and rebuilds the background from both stored
 * values, so the setters may be called in any order, and the field defaults apply until they are.
 */
package com.ui.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The call-to-action button of the house splash and dialog templates: a text button whose fill and
 * touch ripple colours the template sets.
 */
public class AdActionView extends FrameLayout {
    /**
     * The frame's only child, stretched to its full size; getButtonView hands it out, so text and
     * listeners are set on it rather than on the frame.
     */
    private final TextView buttonView;
    private int buttonColor = 0xFF1E88E5;
    private int ripplesColor = 0x40FFFFFF;

    public AdActionView(Context context) {
        this(context, null);
    }

    public AdActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        buttonView = new TextView(context);
        buttonView.setGravity(Gravity.CENTER);
        buttonView.setTextColor(0xFFFFFFFF);
        buttonView.setTextSize(15f);
        addView(buttonView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        updateBackground();
    }

    public TextView getButtonView() {
        return buttonView;
    }

    public void setButtonColor(int color) {
        buttonColor = color;
        updateBackground();
    }

    public void setRipplesColor(int color) {
        ripplesColor = color;
        updateBackground();
    }

    /**
     * Builds a new drawable on every call; with no mask layer the ripple is bounded by the
     * ColorDrawable fill beneath it.
     */
    private void updateBackground() {
        buttonView.setBackground(new RippleDrawable(ColorStateList.valueOf(ripplesColor), new ColorDrawable(buttonColor), null));
    }
}
