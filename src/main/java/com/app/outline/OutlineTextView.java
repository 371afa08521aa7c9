/*
 * Draws text with an outline by stacking an internal TextView behind this one. The internal
 * fillView paints the same text with a STROKE-style paint in the stroke color, and then this
 * view's normal text is drawn on top. Each constructor builds fillView from the same arguments and
 * then calls init, which reads the width and color from two custom attributes. onMeasure copies
 * the current text into fillView, while onLayout and setLayoutParams keep its size and position
 * the same as this view's.
 */
package com.app.outline;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.client.app.R;

public class OutlineTextView extends TextView {

    private TextView fillView;

    /**
     * The default of 10 applies only if no TypedArray is obtained; otherwise init replaces it,
     * using 2 as the attribute fallback.
     */
    private int strokeWidth = 10;
    private int strokeColor = Color.BLACK;

    public OutlineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillView = new TextView(context, attrs, defStyleAttr);
        init(attrs);
    }

    public OutlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillView = new TextView(context, attrs);
        init(attrs);
    }

    public OutlineTextView(Context context) {
        super(context);
        fillView = new TextView(context);
        init(null);
    }

    public void init(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, new int[]{R.attr.h22,R.attr.zau});
        if(ta != null) {
            // The width is read as a plain int and given to the paint as-is, so 2 means a 2-pixel
            // stroke.
            strokeWidth = ta.getInt(0, 2);
            strokeColor = ta.getColor(1, Color.BLACK);
            ta.recycle();
        }

        TextPaint paint = fillView.getPaint();
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        fillView.setTextColor(strokeColor);
        // Gravity is copied once, and a later setGravity call on this view does not reach
        // fillView.
        fillView.setGravity(getGravity());
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The outline is drawn first so that the fill from super.onDraw lands on top of it.
        fillView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        fillView.layout(left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // fillView's text is only updated here, so a text change shows in the outline after the
        // next measure pass.
        if(fillView.getText() == null || !fillView.getText().equals(getText())) {
            fillView.setText(getText());
            postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // fillView is measured with the same specs so that its text wraps exactly like this view's
        // text.
        fillView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        fillView.setLayoutParams(params);
    }
}
