/*
 * Sends commands to DownloadService by starting it with an Intent whose integer extra selects the
 * action: 1 with a download id and request to start, 2 with a download id to stop, 4 with a
 * package name and file path to install. Each method hands the Intent to startService and returns
 * without waiting for the service.
 */
package com.kwad.sdk.download;

import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.content.Intent;

import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.api.proxy.app.DownloadService;
import com.kwad.sdk.core.log.Logger2;
import com.u.boh.StringDecoder;

public final class DownloadServiceLauncher {

	public static void startDownload(Context context, String downloadId, DownloadTask.DownloadRequest request) {
		try {
			Intent intent = new Intent(context, DownloadService.class);
			intent.putExtra(StringDecoder.decode(new byte[]{}, 202), 1);
			intent.putExtra(StringDecoder.decode(new byte[]{}, 201), downloadId);
			intent.putExtra(StringDecoder.decode(new byte[]{}, 201), request);
			// Any exception from building or sending the Intent is caught; here the stack trace is
			// printed, while stopDownload and startInstall drop it silently.
			context.startService(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void stopDownload(Context context, String downloadId) {
		Logger2.d(StringDecoder.decode(new byte[]{}, 195), StringDecryptKt.decrypt(new byte[]{}, 81));
		try {
			Intent intent = new Intent(context, DownloadService.class);
			intent.putExtra(StringDecryptKt.decrypt(new byte[]{}, 159), 2);
			intent.putExtra(StringDecryptKt.decrypt(new byte[]{}, 55), downloadId);
			context.startService(intent);
		} catch (Exception e) {
		}
	}

	public static void startInstall(Context context, String pkgName, String filePath) {
		Logger2.d(StringDecoder.decode(new byte[]{}, 57), StringDecoder.decode(new byte[]{}, 153));
		try {
			Intent intent = new Intent(context, DownloadService.class);
			intent.putExtra(StringDecoder.decode(new byte[]{}, 32), 4);
			intent.putExtra(StringDecryptKt.decrypt(new byte[]{}, 22), pkgName);
			intent.putExtra(StringDecoder.decode(new byte[]{}, 95), filePath);
			context.startService(intent);
		} catch (Exception e) {
		}
	}

}
