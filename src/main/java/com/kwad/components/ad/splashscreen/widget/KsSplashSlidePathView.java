/*
 * Draws the finger's trail as a translucent white stroke and, when the finger lifts, reports to an
 * optional listener either a touch or a slide. A press stores the start point and begins a new
 * path, each move extends the path and redraws, and the lift clears the trail before choosing
 * which callback to fire. The choice compares the straight-line distance from the start point to
 * the lift point against the system touch slop, so the start fields must come from the same
 * gesture's press.
 */
package com.kwad.components.ad.splashscreen.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

/**
 * The splash's slide area: it draws the finger's path, and when the finger lifts tells its listener either of a
 * touch (the finger barely moved) or of a slide from the start point to the end point.
 */
public class KsSplashSlidePathView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * The system's scaled touch slop in pixels: the largest distance from start to lift still
     * reported as a touch.
     */
    private final int touchSlop;
    private OnSlideTouchListener listener;
    private float startX;
    private float startY;

    public interface OnSlideTouchListener {
        void onSlideTouch(MotionEvent motionEvent);

        void onSlide(float startX, float startY, float endX, float endY);
    }

    public KsSplashSlidePathView(Context context) {
        this(context, null);
    }

    public KsSplashSlidePathView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke width is in raw pixels, not dp.
        paint.setStrokeWidth(12f);
        paint.setColor(Color.argb(0x99, 0xFF, 0xFF, 0xFF));
    }

    public void setOnSlideTouchListener(OnSlideTouchListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stored so that the lift can measure its distance from here.
                startX = event.getX();
                startY = event.getY();
                // Resetting drops the previous gesture's trail, and moveTo starts the new one at
                // the finger.
                path.reset();
                path.moveTo(startX, startY);
                // Returning true on press is what makes Android send this view the later move and
                // lift events of the gesture.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Each move adds a straight segment to the latest point, and invalidate makes
                // onDraw show it.
                path.lineTo(event.getX(), event.getY());
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // The trail is cleared and redrawn empty before the listener hears the gesture.
                path.reset();
                invalidate();
                if (listener != null) {
                    // With a slop of 24 px, a press at (100, 200) lifted at (110, 210) has moved
                    // about 14.1 px, so it is a touch; lifted at (100, 260) it has moved 60 px, so
                    // it is a slide.
                    if (Math.hypot(event.getX() - startX, event.getY() - startY) <= touchSlop) {
                        listener.onSlideTouch(event);
                    } else {
                        listener.onSlide(startX, startY, event.getX(), event.getY());
                    }
                }
                return true;
            default:
                // Cancel and other actions go to View's default handling, so they leave the trail
                // as it is and fire no callback.
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }
}
