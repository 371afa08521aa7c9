/*
 * A round countdown view that draws a filled circle, a stroked arc growing clockwise from the top,
 * and a wrapped, centered label. The constructor reads six styled attributes with defaults, then
 * initPaints builds the paints and the StaticLayout that both onMeasure and onDraw rely on. start4
 * runs a CountDownTimer over duration milliseconds, updating sweepAngle and redrawing every 50 ms,
 * and calls the listener's onReset at start and onFinish3 at the end.
 */
package com.soldavia.countdown;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.mqa.jdsjzh.R;
import com.u.boh.StringDecoder;


public class CircleCountDownView extends View {
    public int circleColor;
    public float strokeWidth;
    public int arcColor;
    public String text;
    public float textSize;
    public int textColor;

    public Paint circlePaint;
    public Paint arcPaint;
    public StaticLayout textLayout;

    public float sweepAngle = 0;
    public long duration = 5000;


    public CountDownListener listener;
    public final static String TAG = CircleCountDownView.class.getSimpleName();
    public CountDownTimer timer = null;

    public CircleCountDownView(Context context) {
        this(context, null);
    }

    public CircleCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The indices passed to the get calls below follow this array's order (0 circleColor, 1
        // arcColor, 2 strokeWidth, 3 text, 4 textColor, 5 textSize), so reordering it means
        // changing every index.
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{
                R.attr.circleColor,
                R.attr.arcColor,
                R.attr.strokeWidth,
                R.attr.text,
                R.attr.textColor,
                R.attr.textSize
        });
        circleColor = ta.getColor(0 /* circleColor */, 0x50555555);
        // getDimension returns pixels, so the defaults of 15 and 50 are raw pixels.
        strokeWidth = ta.getDimension(2/* strokeWidth */, 15);
        arcColor = ta.getColor(1/* arcColor */, 0xff6adbfe);
        text = ta.getString(3/* text */);
        if (text == null) {
            text = StringDecoder.decode(new byte[]{}, 20);
        }
        textSize = ta.getDimension(5/* textSize */, 50);
        textColor = ta.getColor(4/* textColor */, 0xffffffff);
        ta.recycle();
        initPaints();
    }

    public final void initPaints() {
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setDither(true);
        circlePaint.setColor(circleColor);
        circlePaint.setStyle(Paint.Style.FILL);

        TextPaint textPaint = new TextPaint();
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

        // The layout width is the measured width of the first half of the text, rounded up, so the
        // label wraps to about two lines; for a length of 5, (5+1)/2 gives 3 characters measured.
        int w = (int) textPaint.measureText(text.substring(0, (text.length() + 1) / 2));
        // textLayout is built only here, so later changes to text or textSize have no effect until
        // initPaints runs again.
        textLayout = new StaticLayout(text, textPaint, w, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int viewWidth = getMeasuredWidth();
        int viewHeight = getMeasuredHeight();
        int size = Math.min(viewWidth, viewHeight);
        // The integer division happens before the float conversion, so a width of 101 gives 50,
        // not 50.5.
        float xc = viewWidth / 2;
        float yc = viewHeight / 2;
        canvas.drawCircle(xc, yc, size / 2, circlePaint);

        float left, top, right, bottom;
        // The arc bounds are inset by half the stroke so the stroke stays inside the centered
        // square; for 200x100 with stroke 15, size is 100 and the bounds are 57.5, 7.5, 142.5,
        // 92.5.
        if (viewWidth > viewHeight) {
            left = viewWidth / 2 - size / 2 + strokeWidth / 2;
            top = strokeWidth / 2;
            right = viewWidth / 2 + size / 2 - strokeWidth / 2;
            bottom = viewHeight - strokeWidth / 2;
        } else {
            left = strokeWidth / 2;
            top = viewHeight / 2 - size / 2 + strokeWidth / 2;
            right = viewWidth - strokeWidth / 2;
            bottom = viewHeight / 2 - strokeWidth / 2 + size / 2;
        }
        // A start angle of -90 is twelve o'clock, and a positive sweep runs clockwise.
        canvas.drawArc(new RectF(left, top, right, bottom), -90, sweepAngle, false, arcPaint);

        // The translate is the last step, so nothing after it depends on the shifted origin; the
        // CENTER text alignment centers each line on xc.
        canvas.translate(xc, yc - textLayout.getHeight() / 2);
        textLayout.draw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthVal = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightVal = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // AT_MOST and UNSPECIFIED both fall back to the text layout's size and ignore the parent's
        // limit.
        if (widthMode != MeasureSpec.EXACTLY) {
            widthVal = textLayout.getWidth();
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            heightVal = textLayout.getHeight();
        }
        setMeasuredDimension(widthVal, heightVal);
    }

    public void setCountDownTimerListener(CountDownListener listener) {
        this.listener = listener;
    }

    public void start4() {
        if (listener != null) {
            listener.onReset();
        }
        // Cancelling the earlier timer ensures only one timer updates sweepAngle after a restart.
        if (timer != null) {
            timer.cancel();
        }
        sweepAngle = 0;
        timer = new CountDownTimer(duration, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The 1f forces float math; with duration 5000 and 3750 ms left, 1250/5000*360
                // gives 90 degrees.
                sweepAngle = 1f * (duration - millisUntilFinished) / duration * 360;
                Log.d(TAG, StringDecoder.decode(new byte[]{}, 97) + sweepAngle);
                invalidate();
            }

            @Override
            public void onFinish() {
                // The last tick may stop short of 360, so the arc is closed explicitly here.
                sweepAngle = 360;

                invalidate();
                if (listener != null) {
                    listener.onFinish3();
                }
            }
        }.start();
    }
    /**
     * This keeps the current arc and does not notify the listener.
     */
    public void cancel() {
        if (timer != null) {
            timer.cancel();
        }
    }


    public interface CountDownListener {
        /**
         * 倒计时重新开始
         */
        void onReset();


        /**
         * 倒计时完成
         */
        void onFinish3();
    }
}
