/*
 * Wraps a single RemoteViews inflated from a layout id in the host's package. Each setter writes
 * into that object, and build returns the same instance, so a setter called after build still
 * changes the view already handed out.
 */
package com.kwad.sdk.core.download.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.mqa.jdsjzh.R;

/** The part of a download notification's view that both kinds show: icon, name, status, size. */
abstract class NotificationViewBuilder {
    final RemoteViews views;

    /**
     * The context must not be null; the subclasses' createBuilder factories check for null before
     * they call this.
     */
    NotificationViewBuilder(Context context, int layoutId) {
        views = new RemoteViews(context.getPackageName(), layoutId);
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

    public RemoteViews build() {
        return views;
    }
}
