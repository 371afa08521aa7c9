/*
 * Shows and updates one ongoing, low-priority notification per download id, using either a custom
 * RemoteViews layout or a standard layout. showNotification hashes the string id into a numeric
 * notification id, records the mapping, then builds and posts the notification. updateProgress,
 * updateTitle, updateLargeIcon and notifyDownloadFinished rebuild from the shared builder and
 * repost under the recorded id. A tap sends a broadcast to DownloadReceiver carrying the type, the
 * numeric id and the download id. One shared instance holds a single builder and layout, so
 * updates act on the most recently built notification.
 */
package app.notification;

import app.util.codec.StringDecryptKt;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.ad.headline.DownloadReceiver;
import com.mqa.jdsjzh.R;
import com.u.boh.StringDecoder;

import java.io.File;
import java.util.HashMap;

public class NotificationHelper {

    /**
     * Several type values coincide: TYPE_DEFAULT and TYPE_CUSTOM_ICON are both 2, TYPE_SIMPLE and
     * TYPE_ALERT are both 1, and TYPE_PROGRESS and TYPE_CUSTOM_LAYOUT are both 3. showNotification
     * compares only against TYPE_CUSTOM_ICON and TYPE_PROGRESS.
     */
    public static final int TYPE_CUSTOM_LAYOUT = 3;
    public static final String LOG_TAG = StringDecryptKt.decryptString(new byte[]{}, 216);
    public static final int TYPE_DEFAULT = 2;
    public static final int TYPE_CUSTOM_ICON = 2;
    public static final int TYPE_SIMPLE = 1;
    public static final int TYPE_ALERT = 1;
    public static final int TYPE_PROGRESS = 3;
    public static final int TYPE_COMPLETE = 4;
    /**
     * Created on the first getInstance call and then reused. Its context is the one passed on that
     * first call.
     */
    private static NotificationHelper instance;
    private int iconResId = R.drawable.bjj;
    private NotificationManager notificationManager;
    private Context context;
    /**
     * Maps each download id to its numeric notification id. The id is stored as a decimal string
     * and parsed back with Integer.parseInt before each notify.
     */
    private HashMap<String, String> notificationIds;
    private Notification notification;
    /**
     * A single builder shared across all downloads. Each showNotification replaces it, except a
     * progress-type call made while a builder already exists.
     */
    private NotificationCompat.Builder builder;
    /**
     * Set only by buildCustomNotification and never reset. Once a custom layout has been built,
     * every later update takes the layout branch.
     */
    private RemoteViews remoteViews;
    /**
     * Maps each download id to the file passed to notifyDownloadFinished. getDownloadedFile reads
     * it and cancelNotification clears it.
     */
    private HashMap<String, File> downloadedFiles;

    private NotificationHelper(Context context) {
        this.notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 143));
        if (notificationManager == null) {
            // the service name above is among the hidden strings; the service is also found by its type
            notificationManager = ContextCompat.getSystemService(context, NotificationManager.class);
        }
        this.context = context;
        notificationIds = new HashMap<>();
        this.downloadedFiles = new HashMap<>();
    }

    /**
     * Builds the custom-layout notification. Title, body and icon go into the RemoteViews, which
     * is also kept in the remoteViews field for later updates. The content intent is a broadcast
     * whose request code is the notification id, so each download gets its own PendingIntent.
     * FLAG_UPDATE_CURRENT refreshes its extras when the same id is reused.
     */
    private NotificationCompat.Builder buildCustomNotification(Context context, int notificationId, String title, String body, String dId, int iconResId, int notType) {
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.uv0);
        remoteViews.setImageViewResource(R.id.won, iconResId);
        remoteViews.setTextViewText(R.id.viw, title);
        remoteViews.setTextViewText(R.id.c1q, body);
        Intent broadcastIntent = new Intent(context, DownloadReceiver.class);
        broadcastIntent.setAction(StringDecoder.decode(new byte[]{}, 93));
        broadcastIntent.putExtra(StringDecryptKt.decryptString(new byte[]{}, 249), notType);
        broadcastIntent.putExtra(StringDecoder.decode(new byte[]{}, 7), notificationId);
        broadcastIntent.putExtra(StringDecryptKt.decryptString(new byte[]{}, 75), dId);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId, broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Channels exist only from Android O. Each notification gets its own channel named by its
        // id, at minimum importance with sound and vibration off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(String.valueOf(notificationId), title, NotificationManager.IMPORTANCE_MIN);
            channel.setDescription(body);
            channel.enableVibration(false);
            channel.setSound(null, null);
            channel.setVibrationPattern(null);
            notificationManager.createNotificationChannel(channel);
        }
        return new NotificationCompat.Builder(context, String.valueOf(notificationId))
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(iconResId)
                .setWhen(System.currentTimeMillis())
                .setChannelId(String.valueOf(notificationId))
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), iconResId))
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setCustomContentView(remoteViews)
                .setContent(remoteViews)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOngoing(true)
                .setAutoCancel(true);


    }

    /**
     * Later calls return the first instance and ignore their context argument.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context);

        }
        return instance;
    }

    /**
     * Standard-layout counterpart of buildCustomNotification, with the same broadcast intent and
     * channel setup. It alerts only once, so reposting it for progress updates makes no new sound.
     */
    private NotificationCompat.Builder buildDefaultNotification(Context context, int nId, String title, String body, String dId, int iconResId, int notType) {
        Intent broadcastIntent = new Intent(context, DownloadReceiver.class);
        broadcastIntent.setAction(StringDecryptKt.decryptString(new byte[]{}, 65));
        broadcastIntent.putExtra(StringDecoder.decode(new byte[]{}, 12), notType);
        broadcastIntent.putExtra(StringDecoder.decode(new byte[]{}, 56), nId);
        broadcastIntent.putExtra(StringDecoder.decode(new byte[]{}, 221), dId);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, nId, broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(String.valueOf(nId), title, NotificationManager.IMPORTANCE_MIN);
            channel.setDescription(body);
            channel.enableVibration(false);
            channel.setSound(null, null);
            channel.setVibrationPattern(null);
            notificationManager.createNotificationChannel(channel);
        }
        return new NotificationCompat.Builder(context, String.valueOf(nId))
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(iconResId)
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), iconResId))
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setDefaults(NotificationCompat.FLAG_ONLY_ALERT_ONCE)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setAutoCancel(true);


    }


    /**
     * The same download id always hashes to the same value. hash stays below 2^28, so the int cast
     * keeps the result non-negative. Distinct download ids can still produce the same number.
     */
    private int toNotificationId(String id) {
        return (int) hash(id.getBytes());
    }

    /**
     * Sets the shared notification's progress out of 100, then reposts only if dId has a recorded
     * id. With the custom layout, the bar replaces the body text. Otherwise the content text shows
     * the percentage, and at 100 or more it switches to a fixed text.
     */
    public void updateProgress(int progress, String dId) {
        if (notificationManager != null && builder != null) {
            if (remoteViews != null) {
                remoteViews.setViewVisibility(R.id.ot5, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.c1q, View.GONE);
                remoteViews.setProgressBar(R.id.ot5, 100, progress, false);


            } else {
                builder.setContentText(progress + StringDecryptKt.decryptString(new byte[]{}, 79));
                builder.setProgress(100, progress, false);
                if (progress >= 100) {
                    builder.setContentText(StringDecoder.decode(new byte[]{}, 116));
                }
            }
            String id = notificationIds.get(dId);
            if (!TextUtils.isEmpty(id)) {
                notificationManager.notify(Integer.parseInt(id), builder.build());
            }

        }
    }

    /**
     * Cancels by the recorded numeric id and forgets the mapping. The stored file is dropped even
     * when no id was recorded, but nothing at all happens without a notification manager.
     */
    public void cancelNotification(String dId) {
        if (notificationManager != null) {
            String id = notificationIds.get(dId);
            if (!TextUtils.isEmpty(id)) {

                notificationManager.cancel(Integer.parseInt(id));
                notificationIds.remove(dId);

            }
            downloadedFiles.remove(dId);
        }
    }


    /**
     * An empty dId is ignored, and the numeric id is recorded before building so later updates can
     * find it. TYPE_CUSTOM_ICON builds the custom layout. TYPE_PROGRESS reuses the existing
     * builder, keeping its content and ignoring title and body. Any other type, or a progress call
     * with no builder yet, builds the default layout. The state argument is what the builders put
     * into the broadcast's type extra.
     */
    public void showNotification(String title, String body, String dId, int state, int notType) {
        if (TextUtils.isEmpty(dId)) return;
        int id = toNotificationId(dId);
        notificationIds.put(dId, String.valueOf(id));
        if (notType == TYPE_CUSTOM_ICON) {
            builder = buildCustomNotification(context, id, title, body, dId, iconResId, state);
        } else if (notType != TYPE_PROGRESS || builder == null) {
            builder = buildDefaultNotification(context, id, title, body, dId, iconResId, state);
        }
        notification = builder.build();

        // Cancels whatever is already posted under this numeric id before posting the new
        // notification.
        cancelById(id);
        notificationManager.notify(id, notification);
    }

    /**
     * Sets the large icon on the shared builder and reposts under dId's recorded id.
     */
    public void updateLargeIcon(Bitmap bitmap, String dId) {
        if (notificationManager != null && builder != null) {

            builder.setLargeIcon(bitmap);
            String id = notificationIds.get(dId);
            if (!TextUtils.isEmpty(id)) {
                notificationManager.notify(Integer.parseInt(id), builder.build());
            }
        }
    }

    public Notification getNotification() {
        return notification;
    }

    /**
     * Cancels by numeric id, then removes the notificationIds entry whose key is that id's decimal
     * string.
     */
    public void cancelById(int id) {
        if (notificationManager != null) {
            notificationManager.cancel(id);
            notificationIds.remove(String.valueOf(id));
        }
    }

    // ELF-style hash over the bytes, kept below 28 bits
    public long hash(byte[] key) {
        long h = 0;
        int len = key.length;
        for (int i = 0; i < len; i++) {
            // Example: for the bytes 0x61 0x62, h becomes 0x61, then 0x610 + 0x62 = 0x672. Each
            // byte widens h by up to 4 bits, so the fold below can first trigger on the seventh
            // byte.
            h = (h << 4) + (key[i] & 0xff);
            // g holds the bits above bit 27. They are mixed back into the low bits and then
            // cleared, which keeps h below 2^28.
            long g = ~0xfffffffL & h;
            if (g != 0) {
                h ^= g >> 24;
                h ^= g;
            }
        }
        return h;
    }

    /**
     * Marks the shared notification complete, reposts it and records stagingFile under dId for
     * getDownloadedFile. The id starts as a fixed decoded string and is replaced by the recorded
     * id when dId is known. Without a builder nothing happens, not even the file record.
     */
    public void notifyDownloadFinished(File stagingFile, String dId) {
        if (notificationManager != null && builder != null) {
            if (remoteViews != null) {
                remoteViews.setViewVisibility(R.id.ot5, View.GONE);
                remoteViews.setTextViewText(R.id.viw, StringDecoder.decode(new byte[]{}, 10));
                remoteViews.setViewVisibility(R.id.c1q, View.VISIBLE);
                remoteViews.setProgressBar(R.id.ot5, 100, 100, false);
            } else {
                builder.setContentText(StringDecryptKt.decryptString(new byte[]{}, 119));
                builder.setProgress(100, 100, false);
            }


            String id = StringDecoder.decode(new byte[]{}, 32);
            if (notificationIds != null &&
                    !TextUtils.isEmpty(dId) && notificationIds.containsKey(dId)) {
                id = notificationIds.get(dId);
            }
            if (!TextUtils.isEmpty(id)) {

                notificationManager.notify(Integer.parseInt(id), builder.build());
            }
            downloadedFiles.put(dId, stagingFile);
        }
    }

    /**
     * Affects only notifications built after the call; the current builder keeps its icon.
     */
    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    /**
     * Changes the title on the layout when one exists, otherwise on the builder, then reposts
     * under dId's recorded id.
     */
    public void updateTitle(String newTitle, String dId) {
        if (notificationManager == null || builder == null) return;

        if (remoteViews != null) {
            remoteViews.setTextViewText(R.id.viw, newTitle);
        } else {
            builder.setContentTitle(newTitle);
        }

        String id = notificationIds.get(dId);
        if (!TextUtils.isEmpty(id)) {
            notificationManager.notify(Integer.parseInt(id), builder.build());
        }


    }

    /**
     * Returns the file recorded by notifyDownloadFinished, or null if none was recorded or
     * cancelNotification has since cleared it.
     */
    public File getDownloadedFile(String dId) {

        return downloadedFiles.get(dId);
    }


}
