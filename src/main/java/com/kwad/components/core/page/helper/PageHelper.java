package com.kwad.components.core.page.helper;

import android.app.Activity;

/** Closes the page's activity when its title bar's close control is clicked. */
public final class PageHelper {
    private final Activity activity;

    public PageHelper(Activity activity) {
        this.activity = activity;
    }

    public void onTitleBarRightClick() {
        activity.finish();
    }
}
