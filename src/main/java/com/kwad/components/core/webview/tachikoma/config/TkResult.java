/*
 * Holds the outcome that a script reports back: a status string plus an error code, an error
 * reason and a type, filled through JsonModel parsing under the KsJson annotation. Each isX check
 * compares status against its own decoded constant.
 */
package com.kwad.components.core.webview.tachikoma.config;

import app.util.codec.StringDecryptKt;

import android.text.TextUtils;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.json.JsonModel;
import com.ksad.json.annotation.KsJson;
import com.u.boh.StringDecoder;

@KsJson
public class TkResult extends JsonModel {
	public int errorCode;
	public String errorReason;
	public String status;
	public int type;

	/**
	 * TextUtils.equals accepts a null status without throwing, so these checks are safe to call
	 * before parsing has filled the field.
	 */
	public final boolean isCanceled() {
		return TextUtils.equals(StringDecryptKt.decryptString(new byte[] {}, 11), status);
	}

	public final boolean isFailed() {
		return TextUtils.equals(StringDecoder.decode(new byte[] {}, 245), status);
	}

	public final boolean isPending() {
		return TextUtils.equals(StringDecoder.decode(new byte[] {}, 218), status);
	}

	public final boolean isSuccess() {
		return TextUtils.equals(StringDecryptKt.decryptString(new byte[] {}, 61), status);
	}

	public final boolean isTimeout() {
		return TextUtils.equals(StringDecoder.decode(new byte[] {}, 203), status);
	}

	public final boolean isUnavailable() {
		return TextUtils.equals(StringDecryptKt.decryptString(new byte[] {}, 111), status);
	}

	/**
	 * Parses errorReason as a long and then narrows it to an int. Non-numeric text such as "abc",
	 * and a null reason, throw NumberFormatException, which is logged and gives 0. A value beyond
	 * int range, such as 4294967297, wraps to 1 through the cast.
	 */
	public final int getErrorReasonAsInt() {
		long value = 0L;

		try {
			value = Long.parseLong(this.errorReason);
		} catch (NumberFormatException e) {
			Logger2.printStackTrace(e);
		}

		return (int)value;
	}
}
