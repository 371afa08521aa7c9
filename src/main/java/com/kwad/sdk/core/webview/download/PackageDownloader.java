/*
 * Starts the download of a hybrid package URL and forwards its outcome to a DownloadCallback and
 * to LoadReporter. The current time is stored in the info's fileSize field before reporting, so
 * LoadReporter's intervals measure from this start. A status of -3 from the task is the only
 * outcome treated as finished; any other final status, or an error, reports a failure and calls
 * onCancel.
 */
package com.kwad.sdk.core.webview.download;

import app.util.codec.StringDecryptKt;

import androidx.annotation.NonNull;

import com.kwad.framework.filedownloader.a_2;
import com.kwad.framework.filedownloader.m;
import com.kwad.framework.filedownloader.r;
import com.kwad.sdk.apk.ApkDownloadInfo;
import com.kwad.sdk.context.ContextUtils2;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.cache.LoadReporter;
import com.u.boh.StringDecoder;

public final class PackageDownloader {

    public interface DownloadCallback {
        void onStart(ApkDownloadInfo info);

        void onFinish(ApkDownloadInfo info);

        void onCancel(ApkDownloadInfo info);
    }

    public static void download(ApkDownloadInfo apkDownloadInfo, @NonNull DownloadCallback callback) {
        Logger2.d(StringDecryptKt.decrypt(new byte[]{}, 154), StringDecoder.decode(new byte[]{}, 189) + apkDownloadInfo.packageUrl);

        callback.onStart(apkDownloadInfo);

        // Must run before reportLoadState, which subtracts this stamp from the current time to
        // compute its interval.
        apkDownloadInfo.setFileSize(System.currentTimeMillis());

        LoadReporter.reportLoadState(apkDownloadInfo, 1);

        r.ac(ContextUtils2.getApplication2());
        r.wV();
        r.ba(apkDownloadInfo.packageUrl)
                .f(apkDownloadInfo)
                .aY(apkDownloadInfo.appName)
                .bd(true)
                .a(new m() {
                    @Override
                    public final void c(a_2 task) {
                        super.c(task);
                        // Only -3 leads to onFinish; every other status falls through to onCancel
                        // and a failure report.
                        if (task.vW() == -3) {
                            callback.onFinish(apkDownloadInfo);
                            return;
                        }

                        callback.onCancel(apkDownloadInfo);

                        // The fail reason is a fixed prefix followed by the numeric task status,
                        // and failState is 1.
                        LoadReporter.reportLoadFailure(apkDownloadInfo, 0, 1, StringDecryptKt.decrypt(new byte[]{}, 38) + task.vW());
                    }

                    @Override
                    public final void a(a_2 task, Throwable e) {
                        super.a(task, e);
                        LoadReporter.reportLoadFailure(apkDownloadInfo, 0, 1, e.getMessage());

                        // Unlike the branch above, this passes the task's tag instead of the
                        // captured apkDownloadInfo, and it reports before notifying the callback.
                        callback.onCancel((ApkDownloadInfo) task.getTag());
                    }
                }).start();
    }
}
