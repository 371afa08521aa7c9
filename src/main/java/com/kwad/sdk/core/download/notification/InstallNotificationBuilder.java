package com.kwad.sdk.core.download.notification;

import android.content.Context;

import com.mqa.jdsjzh.R;

/** The view of a finished download's (install or open) notification: icon, name, status, size, the action's word. */
public final class InstallNotificationBuilder extends NotificationViewBuilder {
    private InstallNotificationBuilder(Context context) {
        super(context, R.layout.ksad_notification_install);
    }

    public static InstallNotificationBuilder createBuilder(Context context) {
        return context == null ? null : new InstallNotificationBuilder(context);
    }

    public void setInstallText(String text) {
        views.setTextViewText(R.id.ksad_notification_install, text);
    }
}
