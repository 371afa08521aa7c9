/*
 * Draws a filled circle, a clockwise progress arc and a remaining-seconds label, and animates them
 * with a CountDownTimer that can resume part way through. Attributes read in the constructor feed
 * initPaints, which builds the paints and a StaticLayout used by onMeasure for wrap_content sizing
 * and drawn by onDraw under the live label. setTimeLength fixes the total length and the starting
 * label, start(currentPosition) runs the timer for what is left, and each tick rewrites sweepAngle
 * and text before invalidate triggers onDraw. stop cancels a run without notifying the listener,
 * while a natural end fills the arc and calls onFinishCount.
 */
package com.ixletro;

import app.util.LogUtils;
import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.app.main.R;
import com.u.boh.StringDecoder;

public class CountDownView extends View {
    private static final String TAG = CountDownView.class.getSimpleName();

    // default values
    private static final float DEFAULT_STROKE_WIDTH = 5;
    private static final int DEFAULT_RING_COLOR = 0x50555555;
    private static final int DEFAULT_ARC_COLOR = 0xFF6ADBFE;
    private static final float DEFAULT_TEXT_SIZE = 50;
    private static final int DEFAULT_TEXT_COLOR = 0xFFFFFFFF;
    private String defaultText = "";  // fallback text

    private float    strokeWidth;                 // ring and arc stroke width
    private int      ringColor;                   // ring color
    private int      arcColor;                    // arc color
    private String   text;                        // text (countdown number)
    private float    textSize;                    // text size
    private int      textColor;                   // text color

    private float    sweepAngle=0;                // arc angle
    /**
     * Total run length in ms; it is both the full span of the arc and the divisor of the sweep
     * formula in start and onTick, so it must be above zero.
     */
    private long     timeLength = 5000;           // default timeLength (ms)

    /**
     * Built once in initPaints from the text at that time; later changes to text do not rebuild
     * it.
     */
    private StaticLayout textLayout;
    private Paint backgroundPaint;
    private TextPaint textPaint;
    private Paint arcPaint;
    private CountDownListener listener;

    /**
     * Handle to the latest run; start and stop cancel it, and each start replaces it.
     */
    public CountDownTimer timer = null;

    /**
     * Countdown interface
     */
    public interface CountDownListener {
        /**
         * Called when start() begins the countdown
         */
        void onStartCount();

        /**
         * Called when the countdown ends
         */
        void onFinishCount();
    }

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs)  {
        super(context,attrs);
        // The getters below index into this array, not attribute ids: 0 ring colour, 1 arc colour,
        // 2 stroke width, 3 text, 4 text colour, 5 text size.
        final TypedArray attributes = context.obtainStyledAttributes(attrs, new int[] {
                R.attr.countdownRingColor,
                R.attr.countdownArcColor,
                R.attr.countdownStrokeWidth,
                R.attr.countdownText,
                R.attr.countdownTextColor,
                R.attr.countdownTextSize,
        });

        ringColor = attributes.getColor(0, DEFAULT_RING_COLOR);
        strokeWidth = attributes.getDimension(2, DEFAULT_STROKE_WIDTH);
        arcColor = attributes.getColor(1, DEFAULT_ARC_COLOR);
        text = attributes.getString(3);
        if (text == null) {
            text = defaultText;
        }
        textSize = attributes.getDimension(5, DEFAULT_TEXT_SIZE);
        textColor = attributes.getColor(4, DEFAULT_TEXT_COLOR);
        attributes.recycle();

        initPaints();  // init paints
    }

    private void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setDither(true);
        backgroundPaint.setColor(ringColor);
        backgroundPaint.setStyle(Paint.Style.FILL);

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setDither(true);
        arcPaint.setColor(arcColor);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStyle(Paint.Style.STROKE);

        // The wrap width is the whole text's measured width cast down to an int; onMeasure later
        // sizes the view from the resulting layout.
        int width = (int) textPaint.measureText(text);
        textLayout = new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        // The smaller side, used as the circle's diameter; halves use integer division.
        final int radius = Math.min(width, height);
        // Draw background
        canvas.drawCircle((float)(width/2), (float)(height/2), (float)(radius/2), backgroundPaint);

        RectF rectF;
        // The arc bounds are a square of side radius centred in the view and inset by half the
        // stroke width, so the stroke stays inside the circle.
        if(width > height) {
            rectF = new RectF(width/2 - radius/2 + strokeWidth/2, 0 + strokeWidth/2,
                    width/2 + radius/2 - strokeWidth/2, height - strokeWidth/2);
        } else {
            rectF = new RectF(strokeWidth/2, height/2 - radius/2 + strokeWidth/2,
                    width - strokeWidth/2, height/2 - strokeWidth/2+ radius/2);
        }

        // Draw ring
        canvas.drawArc(rectF, -90, sweepAngle, false, arcPaint);

        // Draw text
        canvas.drawText(text, (width/2), (height/2) - textPaint.descent() + textPaint.getTextSize()/2, textPaint);
        // The label above uses the current text with its baseline at height/2 + textSize/2 -
        // descent, centring a line of about textSize height (height 200, size 50: 125 minus the
        // descent); the layout drawn next still holds the text from initPaints and is centred the
        // same way.
        canvas.translate((width/2), (height/2) - textLayout.getHeight()/2);
        textLayout.draw(canvas);
    }

    /**
     * EXACTLY specs keep the given size; AT_MOST and UNSPECIFIED take the layout's width or height
     * without clamping to the spec's limit.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int originWidth = MeasureSpec.getSize(widthMeasureSpec);
        int width = originWidth;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int originHeight = MeasureSpec.getSize(heightMeasureSpec);
        int height = originHeight;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        //Measure Width
        if (widthMode == MeasureSpec.EXACTLY) {
            //Must be this size
            width = originWidth;
        } else{
            width = textLayout.getWidth();
        }
        //Measure Height
        if (heightMode == MeasureSpec.EXACTLY) {
            //Must be this size
            height = originHeight;
        } else {
            height = textLayout.getHeight();
        }

        setMeasuredDimension(width, height);
    }

    /**
     * Set {@link CountDownListener}
     */
    public void setCountDownTimerListener(CountDownListener listener) {
        this.listener = listener;
    }

    /**
     * Set text displayed at the end
     */
    public void setEndText(String endText) {
        this.text = endText;
        // Only the text field changes; when endText equals the string from
        // StringDecryptKt.decryptString the label paint drops to size 35, and that size stays for
        // all later drawing because nothing sets it back.
        if (textPaint != null && !TextUtils.isEmpty(endText) && endText.equals(StringDecryptKt.decryptString(new byte[]{}, 143))) {
            textPaint.setTextSize(35);
        }
        invalidate();
    }

    public void setTimeLength(long timeLength) {
        this.timeLength = timeLength;
        // The label shows whole seconds, truncated: 5000 gives 5 and 4500 gives 4. A running timer
        // is not restarted, though its ticks already divide by the new length.
        this.text=String.valueOf(timeLength/1000);
        invalidate();
    }

    /**
     * Start countdown
     */
    public void start(long currentPosition) {
        // currentPosition is subtracted from timeLength to get the time left, so it is read as
        // milliseconds already played; onStartCount fires before the old run is cancelled.
        if (listener != null)
            listener.onStartCount();

        if (timer != null) {
            timer.cancel();
        }

        if(currentPosition > 0) {
            // Presets arc and label before the first tick: with timeLength 5000 and
            // currentPosition 2000 the arc is (5000-2000)/5000*360 = 216 degrees, the label is 2,
            // and the timer then runs for 3000 ms.
            sweepAngle = ((float)(timeLength - currentPosition) / timeLength) * 360F;
            text=String.valueOf(currentPosition/1000);
            // A label equal to the string from StringDecoder.decryptString is swapped for another
            // string, but only when currentPosition is at least 50 ms, since smaller positions
            // divide to 0.
            if(text.equals(StringDecoder.decryptString(new byte[]{}, 184))){
                if (currentPosition / 50 > 0)
                    text = StringDecryptKt.decryptString(new byte[]{}, 120);
            }
            invalidate();
        } else{
            // Zero or negative positions give a full-length run with an empty arc, while the label
            // keeps whatever text it had.
            currentPosition = 0;
            sweepAngle = 0;
        }

        LogUtils.logDebug(TAG, StringDecoder.decryptString(new byte[]{}, 100) + timeLength
                + StringDecryptKt.decryptString(new byte[]{}, 169)+ currentPosition);

        // Runs only the remaining time, ticking every 50 ms; if currentPosition reaches timeLength
        // the remaining time is zero or negative and CountDownTimer goes straight to onFinish.
        timer = new CountDownTimer(timeLength - currentPosition, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Sweep is the elapsed share of the whole timeLength, not of this run: with 1000
                // ms left of 5000 it is (5000-1000)/5000*360 = 288 degrees.
                sweepAngle = ((float)(timeLength - millisUntilFinished) / timeLength) * 360F;
                // Whole seconds remaining, truncated, so 1999 ms shows 1.
                text=String.valueOf(millisUntilFinished/1000);
                // Same swap as in start, applied only while at least 50 ms remain.
                if(text.equals(StringDecoder.decryptString(new byte[]{}, 69))){
                    if (millisUntilFinished / 50 > 0)
                        text = StringDecoder.decryptString(new byte[]{}, 147);
                }
                invalidate();
            }

            @Override
            public void onFinish() {
                // text is not touched here, so the label keeps the last tick's value unless
                // setEndText replaces it; the arc is forced full before the listener is told.
                sweepAngle = 360F;
                invalidate();
                if (listener != null)
                    listener.onFinishCount();
            }
        }.start();
    }

    /**
     * Stop countdown
     */
    public void stop() {
        // Cancels without calling onFinishCount and leaves the arc and label where the last tick
        // put them; start can be called again afterwards.
        if (timer != null) {
            timer.cancel();
        }
    }

}
