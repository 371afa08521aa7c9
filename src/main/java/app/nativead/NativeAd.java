/*
 * Holds one native ad, filled field by field through its setters, and carries it from load to
 * click. playVideo builds a MediaView on the main thread and turns the video's preparation or
 * error into the load's success or failure. registerView reports the show once the view is
 * attached and sends clicks to customClickAd. A click sends the click and track reports, then
 * starts a DownloadManager download, launches the installed app or opens openUrl. The listeners
 * and the media view are shared by these paths until destroyAd clears them.
 */
package app.nativead;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.qapp.appunion.sdk.newapi.MediaView;

import java.io.File;

import java.util.Collections;
import java.util.List;

import app.ads.sdk.core.ApkUtils;
import app.ads.sdk.core.MainExecutor;

/**
 * One ad of the self-hosted native ad network, as parsed by {@link NativeAdLoader}: its texts and
 * images, the show/click report URLs, and what a click opens ({@link #getType()} holds one of the
 * loader's Ad_Click_Type_* values).
 */
public class NativeAd {

    /**
     * Used for the package manager, the download service, the completion receiver and starting
     * activities.
     */
    private final Context context;
    private String id;
    /**
     * Reported once, on the first show; report skips it when it is empty or not a parsable URL.
     */
    private String showUrl;
    /**
     * Reported with trackUrl on every click, before the click's action runs.
     */
    private String adClick;
    private String title;
    private String desc;
    private String iconUrl;
    private List<String> imageUrls;
    private String videoUrl;
    private Bitmap logo;
    private String packageName;
    private String trackUrl;
    /**
     * Chooses the click action in customClickAd: the download type never falls back to openUrl,
     * the open-app type falls back to it when the app cannot be launched, and any other type goes
     * straight to it.
     */
    private int clickType;
    private String clickText;
    /**
     * Both the download source and the value passed to ApkUtils.getApkFile to pick the local
     * target file.
     */
    private String downloadUrl;
    private String openUrl;
    private String param;
    private String renderType;
    private String placementCode;
    private String postionName;
    private NativeAdLoader.VideoCallback videoListener;
    /**
     * Read when a download completes, not when it starts, so the listener set at that time is told
     * the end.
     */
    private NativeAdLoader.DownloadCallback downLoadListener;
    private MediaView mediaView;
    /**
     * Limits the show report and onShow to once per ad, even across several registerView calls or
     * attach events.
     */
    private boolean shown;

    public NativeAd(Context context) {
        this.context = context;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShowUrl(String showUrl) {
        this.showUrl = showUrl;
    }

    public void setAdClick(String adClick) {
        this.adClick = adClick;
    }

    public String getTittle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public List getImgList() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public Bitmap getLogo() {
        return logo;
    }

    public void setLogo(Bitmap logo) {
        this.logo = logo;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setTrackUrl(String trackUrl) {
        this.trackUrl = trackUrl;
    }

    public int getType() {
        return clickType;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    public String getButtonDesc() {
        return clickText;
    }

    public void setClickText(String clickText) {
        this.clickText = clickText;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getApkUrl() {
        return downloadUrl;
    }

    /** Starts the download of the ad's APK (see {@link ApkUtils#getApkFile}). */
    public void downApk() {
        // Takes the download path without the click reports, and drops download's boolean result.
        download();
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getRenderType() {
        return renderType;
    }

    public void setRenderType(String renderType) {
        this.renderType = renderType;
    }

    public void setPlacementCode(String placementCode) {
        this.placementCode = placementCode;
    }

    public void setPostionName(String postionName) {
        this.postionName = postionName;
    }

    public void setVideoListener(NativeAdLoader.VideoCallback videoListener) {
        this.videoListener = videoListener;
    }

    public void setDownLoadListener(NativeAdLoader.DownloadCallback downLoadListener) {
        this.downLoadListener = downLoadListener;
    }

    /** The video view of a video ad once {@link #playVideo} has made it; null for other ads. */
    public MediaView getMediaView() {
        return mediaView;
    }

    /**
     * Prepares the ad's video; the load succeeds with {@code ads} once the video can play and fails
     * when it cannot.
     */
    public void playVideo(final NativeAdLoader.NativeLoadCallback callback, final List<NativeAd> ads) {
        // the loader answers on its network thread; the video view is made on the main thread
        MainExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                mediaView = new MediaView(context);
                mediaView.setVideo(videoUrl, new MediaView.VideoListener() {
                    // Set on preparation so that a later error reaches only videoListener: the
                    // load has already succeeded and must not also fail.
                    private boolean prepared;

                    @Override
                    public void onPrepared() {
                        prepared = true;
                        // The load callback hears first, then videoListener; the load succeeds
                        // only once the video is playable, not when the ad data arrived.
                        callback.loadSuccess(ads);
                        if (videoListener != null) {
                            videoListener.onVideoLoaded();
                        }
                    }

                    @Override
                    public void onStart() {
                        if (videoListener != null) {
                            videoListener.onVideoPlayStart();
                        }
                    }

                    @Override
                    public void onCompletion() {
                        if (videoListener != null) {
                            videoListener.onVideoPlayFinish();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (videoListener != null) {
                            videoListener.onVideoLoadFailed(error);
                        }
                        // An error before preparation is the load's failure; after preparation,
                        // the load callback is not told again.
                        if (!prepared) {
                            callback.loadFailed(error);
                        }
                    }
                });
            }
        });
    }

    public void registerView(View view, NativeAdLoader.AdEventCallback callback) {
        registerView(view, Collections.<View>singletonList(view), callback);
    }

    /**
     * Reports the show once the view is on screen and a click on any of {@code clickViews}; the
     * callback hears both.
     */
    public void registerView(View view, List<View> clickViews, final NativeAdLoader.AdEventCallback callback) {
        // Shared by both branches below, so the show is handled the same whether the view is
        // attached now or later.
        Runnable show = new Runnable() {
            @Override
            public void run() {
                if (!shown) {
                    shown = true;
                    showReport();
                    callback.onShow();
                }
            }
        };
        if (view.isAttachedToWindow()) {
            show.run();
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Removed on the first attach so that later reattachments add no more calls;
                    // shown would stop a second report anyway.
                    v.removeOnAttachStateChangeListener(this);
                    show.run();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        // One listener serves every click view; the reports in customClickAd go out whether it
        // returns true (onClick) or false (onError).
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customClickAd()) {
                    callback.onClick();
                } else {
                    callback.onError();
                }
            }
        };
        for (View clickView : clickViews) {
            clickView.setOnClickListener(click);
        }
    }

    /** Sends the show report. */
    public void showReport() {
        // The response is closed unread and failures are dropped; calling this directly bypasses
        // the shown flag.
        AdRequestManager.getInstance().report(showUrl);
    }

    /**
     * Sends the click report and opens what the ad points at: a download, or the open URL (web page,
     * deep link, store page, mini program), or the installed app. Returns false when nothing could be
     * opened.
     */
    public boolean customClickAd() {
        // Both click reports go out before the action, so a click is counted even when nothing
        // opens.
        AdRequestManager.getInstance().report(adClick);
        AdRequestManager.getInstance().report(trackUrl);
        // A download ad's result is download's alone; it never falls through to openUrl.
        if (clickType == NativeAdLoader.Ad_Click_Type_Download_APK) {
            return download();
        }
        // getLaunchIntentForPackage gives null when the package is not installed or has no
        // launcher entry, and then the click falls through to openUrl.
        if (clickType == NativeAdLoader.Ad_Click_Type_Open_App && !TextUtils.isEmpty(packageName)) {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launch != null) {
                return start(launch);
            }
        }
        if (TextUtils.isEmpty(openUrl)) {
            return false;
        }
        // ACTION_VIEW lets the system choose the handler by the URL's scheme; for example, an
        // https URL opens a browser and a custom scheme opens a deep link.
        return start(new Intent(Intent.ACTION_VIEW, Uri.parse(openUrl)));
    }

    /**
     * Returns false when there is no URL, no download service or no target file; otherwise it
     * enqueues the download, tells the start, watches for the end and returns true.
     */
    private boolean download() {
        if (TextUtils.isEmpty(downloadUrl)) {
            return false;
        }
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        File target = ApkUtils.getApkFile(context, downloadUrl);
        if (manager == null || target == null) {
            return false;
        }
        // The returned id is how the completion broadcast is matched to this download; the
        // notification shows while the download runs and after it completes.
        final long id = manager.enqueue(new DownloadManager.Request(Uri.parse(downloadUrl))
                .setTitle(title)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationUri(Uri.fromFile(target)));
        if (downLoadListener != null) {
            downLoadListener.onDownloadStart(downloadUrl);
        }
        tellEnd(manager, id, downloadUrl);
        return true;
    }

    /**
     * Tells the ad's listener at that time the download's end (finished or failed, by its URL) when the system's
     * download of it completes: a click starts the download before it opens the card that listens.
     */
    private void tellEnd(final DownloadManager manager, final long id, final String url) {
        // Registered on the application context so it outlives the activity; each download gets
        // its own receiver.
        context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                // Completion broadcasts of other downloads are ignored, and the receiver stays
                // registered for its own.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) {
                    return;
                }
                // Unregistered through the context the broadcast arrives with, so each receiver
                // handles at most one completion.
                receiverContext.unregisterReceiver(this);
                NativeAdLoader.DownloadCallback listener = downLoadListener;
                // A null listener, for example after destroyAd, drops the end; the receiver is
                // already gone.
                if (listener == null) {
                    return;
                }
                // Stays STATUS_FAILED if the query gives no cursor or no row, for example when the
                // download was removed.
                int status = DownloadManager.STATUS_FAILED;
                Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id));
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                    }
                    cursor.close();
                }
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    listener.onDownloadFinish(url);
                } else {
                    // Any status other than success is reported as its number; for example,
                    // STATUS_FAILED (16) becomes "16".
                    listener.onDownloadFailed(String.valueOf(status), url);
                }
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private boolean start(Intent intent) {
        // Needed to start an activity from a non-activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            // Only the case where no app handles the intent; other exceptions still propagate.
            return false;
        }
    }

    /** Stops the video and drops the listeners; {@code clearLogo} also drops the logo bitmap. */
    public void destroyAd(boolean clearLogo) {
        // Releases the video before dropping the view; clearing the listeners stops later video
        // events and download ends from reaching them.
        if (mediaView != null) {
            mediaView.release();
            mediaView = null;
        }
        videoListener = null;
        downLoadListener = null;
        // The logo is kept unless the caller asks, so it can still be shown after the ad is
        // destroyed.
        if (clearLogo) {
            logo = null;
        }
    }
}
