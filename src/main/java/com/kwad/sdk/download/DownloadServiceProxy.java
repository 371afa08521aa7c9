/*
 * Runs the download service's commands from each start intent. It reads three int flags from the
 * extras and acts on the first that matches: run a serialized download request, pause a download
 * named by a string extra, or install from a string extra, each through the DownloadManager
 * singleton. Any exception is printed, and the base class's return value is passed back in every
 * case.
 */
package com.kwad.sdk.download;

import android.app.Service;
import android.content.Intent;

import com.kwad.sdk.DownloadManager;
import com.kwad.sdk.DownloadTask;
import com.u.boh.StringDecoder;

import app.util.codec.StringDecryptKt;

/**
 * The download service's work: the commands DownloadServiceLauncher sends (1 run a download, 2 stop it,
 * 4 install the APK), each read under the extras' keys its launcher call writes.
 */
public final class DownloadServiceProxy extends com.kwad.sdk.service.ServiceProxyAdapter {

    @Override
    public int onStartCommand(Service service, Intent intent, int flags, int startId) {
        // A null intent does nothing here; the base class still gives the result.
        if (intent != null) {
            try {
                handle(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onStartCommand(service, intent, flags, startId);
    }

    private static void handle(Intent intent) {
        int start = intent.getIntExtra(StringDecoder.decode(new byte[]{}, 202), 0);
        int stop = intent.getIntExtra(StringDecryptKt.decrypt(new byte[]{}, 159), 0);
        int install = intent.getIntExtra(StringDecoder.decode(new byte[]{}, 32), 0);
        // Only one command runs per intent, checked in this order; a flag holding any value other
        // than its command number counts as absent.
        if (start == 1) {
            Object request = intent.getSerializableExtra(StringDecoder.decode(new byte[]{}, 201));
            // A missing extra, or one of another type, fails this check and nothing runs.
            if (request instanceof DownloadTask.DownloadRequest) {
                DownloadManager.getInstance().runTask((DownloadTask.DownloadRequest) request);
            }
        } else if (stop == 2) {
            DownloadManager.getInstance().pauseTask(intent.getStringExtra(StringDecryptKt.decrypt(new byte[]{}, 55)));
        } else if (install == 4) {
            DownloadManager.getInstance().install(intent.getStringExtra(StringDecoder.decode(new byte[]{}, 95)));
        }
    }
}
