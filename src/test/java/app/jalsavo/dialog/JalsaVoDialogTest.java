/*
 * Drives the app-download dialog through AdManager.showLikeDialog inside a Robolectric activity
 * and checks its button text and progress bar. DialogDownloadCallback feeds it progress, failure
 * and install news for one APK URL. The system DownloadManager's completion broadcast for an
 * enqueued request reaches the same dialog. Each check idles the main looper first, because the
 * updates show only after that.
 */
package app.jalsavo.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import app.ads.nativead.AdManager;
import app.nativead.NativeAd;
import app.union.sdk.api.nativead.LikeDataLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

/** The vigame dispatcher shows the app-download dialog for an ad and tracks its APK download (the system download's end reaches it). */
@RunWith(RobolectricTestRunner.class)
public class JalsaVoDialogTest {

    /**
     * Every ad here carries this download URL, and callbacks for any other URL must leave the
     * dialog untouched.
     */
    private static final String APK = "http://127.0.0.1/app.apk";

    /**
     * Builds its own activity, then reads the dialog back as the latest one Robolectric saw shown;
     * the cast throws ClassCastException if anything else was shown last.
     */
    private JalsaVoDialog show(NativeAd ad) {
        Robolectric.buildActivity(Activity.class).setup();
        new AdManager().showLikeDialog(ad, new LikeDataLoader());
        return (JalsaVoDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * The title set here is what the card's titleText must show, and the URL decides which
     * download events count.
     */
    private NativeAd ad(Activity activity) {
        NativeAd ad = new NativeAd(activity);
        ad.setTitle("App");
        ad.setDesc("An app");
        ad.setDownloadUrl(APK);
        return ad;
    }

    @Test
    public void theDispatcherShowsTheAppCard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JalsaVoDialog dialog = show(ad(activity));
        assertTrue(dialog.isShowing());
        assertEquals("App", dialog.titleText.getText().toString());
        // Before any download news, the progress text starts at 0%.
        assertEquals("0%", dialog.progressText.getText().toString());
    }

    @Test
    public void downloadProgressAndFailureOfThisApkOnlyReachTheButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeAd ad = ad(activity);
        JalsaVoDialog dialog = show(ad);
        // The callback is bound to this dialog and this ad, whose URL filters the events it passes
        // on.
        DialogDownloadCallback callback = new DialogDownloadCallback(dialog, ad);

        callback.onDownloading(42, APK);
        // A progress of 77 for another APK must not replace the 42 shown.
        callback.onDownloading(77, "http://127.0.0.1/other.apk");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("42%", dialog.progressText.getText().toString());
        assertEquals(42, dialog.progressBar.getProgress());

        callback.onDownloadFailed("timeout", APK);
        shadowOf(Looper.getMainLooper()).idle();
        // A failure for this APK replaces the percentage with the failure label.
        assertEquals("下载失败", dialog.progressText.getText().toString());

        // the installed app's package comes with the news: the button opens it
        callback.onInstalled(activity.getPackageName(), APK);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("打开", dialog.progressText.getText().toString());
    }

    @Test
    public void theSystemDownloadsEndReachesTheButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeAd ad = ad(activity);
        // a click starts the download, then opens the card
        ad.downApk();
        JalsaVoDialog dialog = show(ad);
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The loop keeps the id of the last row, taken as the one downApk just enqueued; id stays
        // -1 if the query is empty.
        Cursor enqueued = manager.query(new DownloadManager.Query());
        long id = -1;
        while (enqueued.moveToNext()) {
            id = enqueued.getLong(enqueued.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
        }
        enqueued.close();
        ((ShadowDownloadManager.ShadowRequest) Shadow.extract(shadowOf(manager).getRequest(id))).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // After the completion broadcast for this id, the button must ask to install and the bar
        // must be full at 100.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("安装", dialog.progressText.getText().toString());
        assertEquals(100, dialog.progressBar.getProgress());
    }
}
