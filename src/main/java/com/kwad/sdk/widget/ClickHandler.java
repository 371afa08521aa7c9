package com.kwad.sdk.widget;

import android.view.View;

/** What a {@link ClickBinder} reports on its view: a tap, or a swipe across it. */
public interface ClickHandler {
    void onTap(View view);

    void onSwipe(View view);
}
