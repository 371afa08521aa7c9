/*
 * Draws a filled circle with a clockwise progress arc and a wrapped text block, and animates the
 * arc from empty to full over a fixed duration. The constructor reads styled attributes into the
 * colour, stroke and text fields, then initPaints turns them into paints and a StaticLayout that
 * both onDraw and onMeasure use. start runs a CountDownTimer whose ticks update sweepAngle and
 * call invalidate, so onDraw repaints from that shared field. The optional StateListener hears
 * when a run starts and when it finishes.
 */
package com.ixletro;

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
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.app.main.R;
import com.u.boh.StringDecoder;

/**
 * The arc countdown View
 *
 */
public class ArcCountDownView extends View {
    public static final String TAG = ArcCountDownView.class.getSimpleName();

    public Paint backgroundPaint;
    public Paint arcPaint;

    public float strokeWidth;            // arc stroke width
    public int backgroundColor;             // ring color
    public int arcColor;                 // arc color

    public String text;                  // text displayed
    public float textSize;               // text size
    public int textColor;                // text color
    public StaticLayout textLayout;      // text layout

    /**
     * Degrees of arc drawn clockwise from the top; start resets it to 0, ticks raise it and
     * onFinish sets it to 360.
     */
    public float sweepAngle = 0;         // arc angle
    /**
     * Length of each run handed to the CountDownTimer in start, and also the divisor in the sweep
     * formula, so it must stay above zero.
     */
    public long duration = 4 * 1000;     // countdown timer duration (unit: ms)
    public StateListener listener;       // StateListener

    /**
     * Timer of the latest run, kept so a new start can cancel it before replacing it.
     */
    public CountDownTimer timer;

    /**
     * State callback interface
     */
    public interface StateListener {
        void onStart();
        void onFinish();
    }

    public ArcCountDownView(Context context) {
        this(context, null);
    }

    public ArcCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The getters below index into this array, not attribute ids: 0 is the ring colour, 1 the
        // arc colour, 2 the stroke width, 3 the text, 4 the text colour and 5 the text size, so
        // reordering the array changes what each field reads.
        final TypedArray attributes = context.obtainStyledAttributes(attrs, new int[] {
                R.attr.countdownRingColor,
                R.attr.countdownArcColor,
                R.attr.countdownStrokeWidth,
                R.attr.countdownText,
                R.attr.countdownTextColor,
                R.attr.countdownTextSize,
        });

        backgroundColor = attributes.getColor(0, 0x50555555);
        strokeWidth = attributes.getDimension(2, 15f);
        arcColor = attributes.getColor(1, 0xFF6ADBFE);
        text = attributes.getString(3);
        // With no text attribute the text falls back to the string from
        // StringDecryptKt.decryptString, so text is set before initPaints measures it.
        if (text == null)
            text = StringDecryptKt.decryptString(new byte[]{}, 17);
        textSize = attributes.getDimension(5, 50);
        textColor = attributes.getColor(4, 0xFFFFFFFF);

        // Recycled only after every value is read; the TypedArray must not be used afterwards.
        attributes.recycle();
        initPaints();  // init paints
    }

    public final void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setDither(true);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);

        TextPaint textPaint  = new TextPaint();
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

        // The wrap width is the measured width of the first half of the text, rounded up in
        // characters (a 5-character text measures its first 3), so longer text wraps onto several
        // lines instead of one.
        int width = (int) textPaint.measureText(text.substring(0, (text.length()+1)/2));
        textLayout = new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        // This is the smaller side, i.e. the circle's diameter; halves use integer division, so a
        // 101 px side gives a 50 px radius.
        final int radius = Math.min(width, height);
        canvas.drawCircle((float)(width/2), (float)(height/2), (float)(radius/2), backgroundPaint);

        RectF rectF;
        // The arc bounds are a square of side radius centred in the view, inset by half the stroke
        // width so the stroke stays inside the circle; a 200x100 view with a 15 px stroke gives
        // 57.5, 7.5, 142.5, 92.5.
        if(width > height) {
            rectF = new RectF(width/2 - radius/2 + strokeWidth/2, 0 + strokeWidth/2,
                    width/2 + radius/2 - strokeWidth/2, height - strokeWidth/2);
        } else {
            rectF = new RectF(strokeWidth/2, height/2 - radius/2 + strokeWidth/2,
                    width - strokeWidth/2,height/2 - strokeWidth/2 + radius/2);
        }

        // Draw Arc
        canvas.drawArc(rectF, -90, sweepAngle, false, arcPaint);
        // Draw text
        canvas.translate((width/2), (height/2) - textLayout.getHeight()/2);
        // The canvas origin now sits at the horizontal centre and half the layout's height above
        // the vertical centre, so the block is vertically centred and the paint's CENTER alignment
        // draws each line about that x.
        textLayout.draw(canvas);
    }

    /**
     * EXACTLY specs keep the given size; AT_MOST and UNSPECIFIED take the text layout's width or
     * height without clamping to the spec's limit, so wrap_content sizes the view to the text
     * block.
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
     * Set {@link StateListener}
     */
    public void setCountDownTimerListener(StateListener listener) {
        this.listener = listener;
    }

    /**
     * Notifies the listener first, cancels any run in progress, resets the arc to empty and starts
     * a new timer ticking every 50 ms.
     */
    public void start() {
        Log.d(TAG, StringDecoder.decryptString(new byte[]{}, 167) + sweepAngle);
        if (listener != null)
            listener.onStart();
        if (timer != null) {
            timer.cancel();
        }

        sweepAngle = 0;
        timer = new CountDownTimer(duration, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Elapsed share times 360: with duration 4000 and 3000 ms left,
                // (4000-3000)/4000*360 = 90 degrees.
                sweepAngle = ((float)(duration - millisUntilFinished) / duration) * 360F;
                Log.d(TAG, StringDecryptKt.decryptString(new byte[]{}, 38) + sweepAngle);
                invalidate();
            }
            @Override
            public void onFinish() {
                // A tick with time still remaining leaves the arc short of 360, so it is set full
                // here before the listener is told.
                sweepAngle = 360F;
                invalidate();
                Log.d(TAG, StringDecoder.decryptString(new byte[]{}, 199) + sweepAngle);
                if (listener != null)
                    listener.onFinish();
            }
        }.start();
    }
}
