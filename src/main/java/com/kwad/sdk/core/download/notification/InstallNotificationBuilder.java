package com.kwad.sdk.core.download.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.mqa.jdsjzh.R;

/** The view of a finished download's (install or open) notification: icon, name, status, size, the action's word. */
public final class InstallNotificationBuilder {
    private final RemoteViews views;

    private InstallNotificationBuilder(Context context) {
        views = new RemoteViews(context.getPackageName(), R.layout.ksad_notification_install);
    }

    public static InstallNotificationBuilder createBuilder(Context context) {
        return context == null ? null : new InstallNotificationBuilder(context);
    }

    public void setIcon(Bitmap icon) {
        views.setImageViewBitmap(R.id.ksad_notification_icon, icon);
    }

    public void setName(String name) {
        views.setTextViewText(R.id.ksad_notification_name, name);
    }

    public void setStatus(String status) {
        views.setTextViewText(R.id.ksad_notification_status, status);
    }

    public void setSize(String size) {
        views.setTextViewText(R.id.ksad_notification_size, size);
    }

    public void setInstallText(String text) {
        views.setTextViewText(R.id.ksad_notification_install, text);
    }

    public RemoteViews build() {
        return views;
    }
}
