/*
 * Builds notifications through a thin builder that forwards each setter to one androidx
 * NotificationCompat.Builder and returns itself for chaining. build() hands back that builder's
 * Notification. Nothing is stored besides the wrapped builder, so setter order and repeated calls
 * behave as they do on NotificationCompat.Builder itself.
 */
package com.kwad.sdk.api.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

/** The SDK's notification builder; hands on to androidx NotificationCompat. */
public final class KsNotificationCompat {
    /**
     * No instances; only the nested Builder is used.
     */
    private KsNotificationCompat() {
    }

    public static final class Builder {
        private final NotificationCompat.Builder builder;

        /**
         * The channel id is passed through unchanged; on Android 8 and later, a notification
         * posted to a channel that does not exist is not shown.
         */
        public Builder(Context context, String channelId) {
            builder = new NotificationCompat.Builder(context, channelId);
        }

        public Builder setWhen(long when) {
            builder.setWhen(when);
            return this;
        }

        public Builder setOngoing(boolean ongoing) {
            builder.setOngoing(ongoing);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public Builder setOnlyAlertOnce(boolean onlyAlertOnce) {
            builder.setOnlyAlertOnce(onlyAlertOnce);
            return this;
        }

        public Builder setPriority(int priority) {
            builder.setPriority(priority);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public Builder setDeleteIntent(PendingIntent intent) {
            builder.setDeleteIntent(intent);
            return this;
        }

        public Builder setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /**
         * Applies DecoratedCustomViewStyle, which keeps the system's header and actions around the
         * custom content views set below.
         */
        public Builder setDecoratedCustomStyle() {
            builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
            return this;
        }

        public Builder setCustomContentView(RemoteViews views) {
            builder.setCustomContentView(views);
            return this;
        }

        public Builder setCustomBigContentView(RemoteViews views) {
            builder.setCustomBigContentView(views);
            return this;
        }

        /**
         * Older form of setting the notification's custom view, forwarded unchanged to the
         * androidx builder.
         */
        public Builder setContent(RemoteViews views) {
            builder.setContent(views);
            return this;
        }

        /**
         * Each call builds a new Notification from the builder's current state, so the builder can
         * be changed and built again.
         */
        public Notification build() {
            return builder.build();
        }
    }
}
