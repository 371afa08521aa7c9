/*
 * The constructor installs this as the view's touch listener, replacing any earlier one, and
 * consumes the gestures, so the view's own click listener does not fire for them. Each gesture
 * reports at most one callback: onViewPress as soon as the finger moves beyond the touch slop, or
 * onViewClick on release if it never did.
 */
package com.kwad.sdk.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/** Watches a view's touches and tells its handler whether each gesture was a tap or a swipe (a move past the touch slop). */
public final class ClickBinder implements View.OnTouchListener {
    private final View view;
    private final ClickHandler handler;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean swiped;

    public ClickBinder(View view, ClickHandler handler) {
        this(view.getContext(), view, handler);
    }

    @SuppressLint("ClickableViewAccessibility")
    public ClickBinder(Context context, View view, ClickHandler handler) {
        this.view = view;
        this.handler = handler;
        // The slop is in pixels scaled for the device density, the same units as MotionEvent
        // coordinates.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                swiped = false;
                // Returning true on down is what makes the later move and up events reach this
                // listener.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Distance is measured from the down point. With a slop of 8, a move of (6, 6) is
                // about 8.49 and counts as a swipe.
                if (!swiped && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    swiped = true;
                    handler.onViewPress(view);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!swiped) {
                    handler.onViewClick(view);
                }
                return true;
            default:
                // Cancel and other actions are not consumed and trigger nothing; the swiped flag
                // keeps its value until the next down.
                return false;
        }
    }
}
