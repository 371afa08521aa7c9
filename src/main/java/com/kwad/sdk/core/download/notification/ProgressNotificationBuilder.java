/*
 * Builds on NotificationViewBuilder for a running download. The constructor shows or hides the
 * pause control once, from enablePause. Later setters fill in the percent text, the progress bar
 * and the control's label, which is resolved from string resources through the kept context.
 */
package com.kwad.sdk.core.download.notification;

import android.content.Context;
import android.view.View;

import com.mqa.jdsjzh.R;

/** The view of a running download's notification: icon, name, status, size, percent, bar, pause state. */
public final class ProgressNotificationBuilder extends NotificationViewBuilder {
    /**
     * Kept only so setControlBtnPaused can look up the pause and resume strings.
     */
    private final Context context;

    private ProgressNotificationBuilder(Context context, boolean enablePause) {
        super(context, R.layout.ksad_notification_download_progress);
        this.context = context;
        views.setViewVisibility(R.id.ksad_notification_control, enablePause ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns null when the context is null, so callers must check the result before they use it.
     */
    public static ProgressNotificationBuilder createBuilder(Context context, int taskId, boolean enablePause) {
        return context == null ? null : new ProgressNotificationBuilder(context, enablePause);
    }

    public void setPercentNum(String percent) {
        views.setTextViewText(R.id.ksad_notification_percent, percent);
    }

    public void setProgress(int max, int progress, boolean indeterminate) {
        views.setProgressBar(R.id.ksad_notification_progress, max, progress, indeterminate);
    }

    /**
     * The label names the action a tap would take: resume while paused and pause while running.
     */
    public void setControlBtnPaused(boolean paused) {
        views.setTextViewText(R.id.ksad_notification_control,
                context.getString(paused ? R.string.ksad_notification_resume : R.string.ksad_notification_pause));
    }
}
