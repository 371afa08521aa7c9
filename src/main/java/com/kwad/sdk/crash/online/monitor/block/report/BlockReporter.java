/*
 * Defines a report action for block events, passing the caller's context and retry count with a
 * fixed action name and tag to ReportAction.
 */
package com.kwad.sdk.crash.online.monitor.block.report;

import app.util.codec.StringDecryptKt;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.report.ReportAction;
import com.u.boh.StringDecoder;

public final class BlockReporter extends ReportAction {

	private static String reportTag = StringDecoder.decode(new byte[]{}, 72);

	public BlockReporter(@Nullable Context context, int retryCount) {
		super(context, StringDecryptKt.decrypt(new byte[]{}, 141), retryCount, reportTag);
	}

}
