/*
 * A TextView that shrinks its font so the text's single-line width fits the measured width minus a
 * margin, with the result held between a minimum and a maximum size. onMeasure stores the
 * available width, and onDraw reads it before each draw. onDraw then computes a size, applies it
 * in pixels and lets TextView draw. The limits start as dp conversions and can be overridden by
 * styled attributes or the setters.
 */
package O00.o0oooo0.o00O0o0o.o00O0o0o.textview;

import app.util.LogUtils;
import app.util.display.DisplayUtils;
import app.util.codec.StringDecryptKt;
import com.u.boh.StringDecoder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.mqa.jdsjzh.R;

@SuppressLint("AppCompatCustomView")
public class AutoResizeTextView extends TextView {
    /**
     * Set in onMeasure; it stays 0 until the first measure, so a draw before then pushes any
     * non-empty text down to minTextSize.
     */
    private int availableWidth;
    /**
     * These starting values are replaced in initAttributes by dp conversions of 8, 14 and 6 before
     * the view is used.
     */
    private float minTextSize = DEFAULT_MIN_TEXT_SIZE;
    private float maxTextSize = DEFAULT_MAX_TEXT_SIZE;
    private float margin = DEFAULT_MARGIN;

    private static final float DEFAULT_MIN_TEXT_SIZE = 4f;
    private static final float DEFAULT_MAX_TEXT_SIZE = 10f;
    private static final float DEFAULT_MARGIN = 6f;

    /**
     * Each constructor in the chain calls initAttributes, so this path runs it three times. Every
     * run starts again from the dp defaults, so the end values match a single run.
     */
    public AutoResizeTextView(Context context) {
        this(context, null);
        initAttributes(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttributes(context, attrs);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        minTextSize = DisplayUtils.dpToPx(context, 8.0f);
        maxTextSize = DisplayUtils.dpToPx(context, 14.0f);
        margin = DisplayUtils.dpToPx(context, 6.0f);

        if (attrs != null) {
            // Values are read back by their position in this array, not by attribute id.
            TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{
                    R.attr.bi9,
                    R.attr.hji,
                    R.attr.o39
            });

            // Index 2 gives the minimum, 1 the maximum and 0 the margin. Each falls back to the dp
            // default when the attribute is absent.
            minTextSize = ta.getDimension(2, minTextSize);
            maxTextSize = ta.getDimension(1, maxTextSize);
            margin = ta.getDimension(0, margin);

            // Recycling returns the array to the framework, so it must come after all reads.
            ta.recycle();
        }
    }

    public float getmMargin() {
        return margin;
    }

    public float getmMaxTextSize() {
        return maxTextSize;
    }

    public float getmMinTextSize() {
        return minTextSize;
    }

    /**
     * Rounds each character's advance up before summing, so widths 3.2, 4.0 and 5.1 give 4+4+6=14.
     * Null or empty text gives 0. Line breaks are counted as ordinary characters.
     */
    public int measureTextWidth(Paint textPaint, String text) {
        int textWidth = 0;
        if (text != null && text.length() > 0) {
            float[] widths = new float[text.length()];
            textPaint.getTextWidths(text, widths);
            for (int i = 0; i < widths.length; i++) {
                textWidth += (int) Math.ceil(widths[i]);
            }
        }

        return textWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        /* measureTextWidth(...) does not take into account the line breaks */
        float currentTextSize = getTextSize();
        final int textWidth = measureTextWidth(getPaint(), getText().toString());
        if (textWidth > availableWidth) {
            // Scales the size so the width drops to the available width. For example, size 20,
            // width 400 and 300 available give 300/(400/20)=15.
            currentTextSize = availableWidth / (textWidth / currentTextSize);
        }

        // The minimum is applied before the maximum, so if minTextSize exceeds maxTextSize the
        // maximum wins.
        if (currentTextSize < minTextSize) {
            currentTextSize = minTextSize;
        }

        if (currentTextSize > maxTextSize) {
            currentTextSize = maxTextSize;
        }

        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 59), StringDecryptKt.decryptString(new byte[]{}, 8) + currentTextSize);
        LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 151), StringDecryptKt.decryptString(new byte[]{}, 179) + maxTextSize);
        // Pixel units are used because all three limits were converted to pixels.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize);
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The result is truncated, e.g. 320 − 15.75 gives 304. A spec size of 0 makes it negative,
        // and onDraw then clamps the size to the minimum.
        availableWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) - margin);
    }

    public void setmMargin(float margin) {
        this.margin = margin;
    }

    public void setmMaxTextSize(float maxTextSize) {
        this.maxTextSize = maxTextSize;
    }

    public void setmMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
    }
}
