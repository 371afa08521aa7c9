package com.kwad.sdk.widget;

import android.view.View;

/** What a {@link ClickBinder} reports on its view: a click (a tap), or a press (a swipe across it). */
public interface ClickHandler {
    void onViewClick(View view);

    void onViewPress(View view);
}
