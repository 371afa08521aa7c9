/*
 * Holds an egid, its expiry time and a did in memory, saves each through ConfigFileReader, and
 * reloads a value from storage when its cached copy is empty or zero. init stores the context and
 * requests ids from KWEGIDDFP by callback. On success, cached ids are wiped if the saved check key
 * changed, and then the returned did is saved. getDid withholds the did while an unexpired egid is
 * cached. Until init has set mContext, every setter ignores its input.
 */
package com.kwad.components.core.deviceid;

import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.components.BaseComponent;
import com.kwad.sdk.components.EgidComponents;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.config.DefaultConfigItems;
import com.kwad.sdk.core.crypto.RequestCrypto;
import com.kwad.sdk.core.crypto.RequestEncryptor;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.utils.ConfigFileReader;
import com.kwad.sdk.utils.PackageListUtils;
import com.kwad.sdk.utils.StringUtils;
import com.u.boh.StringDecoder;
import com.yxcorp.kuaishou.addfp.KWEGIDDFP;
import com.yxcorp.kuaishou.addfp.ResponseDfpCallback;

import org.json.JSONObject;

public final class DeviceIdComponent extends BaseComponent implements EgidComponents {
	/**
	 * Empty strings and 0 mean not loaded yet and trigger a storage read on the next getter call.
	 */
	private String cachedDid;
	private String cachedEgid;
	private long cachedEgidTime;
	private Context mContext;

	private void requestEgid(Context context) {
		Logger.i(StringDecryptKt.decryptString(new byte[]{}, 242), StringDecoder.decryptString(new byte[]{}, 9));
		try {
			JSONObject jsonObject = new JSONObject();
			// The policy object always carries the first key as 0; the second key, set to 1, is
			// added only when the config flag is on.
			jsonObject.put(StringDecryptKt.decryptString(new byte[]{}, 157), 0);
			if (ConfigHelper.getBooleanConfig(DefaultConfigItems.EGID_POLICY_ENABLED)) {
				jsonObject.put(StringDecryptKt.decryptString(new byte[]{}, 58), 1);
			}

			KWEGIDDFP.handlePolicy(jsonObject);
		} catch (Throwable throwable) {
			// A policy failure is only logged; the id request below still runs.
			Logger.printStackTrace(throwable);
		}

		KWEGIDDFP.instance().getEGidByCallback(context, false, new ResponseDfpCallback() {
			@Override
			public final void onFailed(int code, String message) {
				Logger.e(StringDecryptKt.decryptString(new byte[]{}, 155), new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 49)).append(code).append(StringDecoder.decryptString(new byte[]{}, 44)).append(message).toString());
			}

			@Override
			public final void onSuccess(String egid, String did) {
				Logger.d(StringDecoder.decryptString(new byte[]{}, 216), new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 122)).append(did).toString());
				// The check-key reset runs before the did is stored, so a wipe cannot erase the
				// new did.
				DeviceIdComponent.refreshOnDateChange(DeviceIdComponent.this);
				DeviceIdComponent.storeDid(DeviceIdComponent.this, did);
			}
		});
	}

	public static void refreshOnDateChange(DeviceIdComponent component) {
		component.resetOnDateChange();
	}

	private void saveDid(String did) {
		// Skipped without a context, for an empty did, or when it equals the cached value; the
		// comparison reads storage first, so an identical stored did is not rewritten.
		if (mContext != null && !StringUtils.isNullString(did) && !StringUtils.isEquals(getCachedDid(), did)) {
			cachedDid = did;
			ConfigFileReader.saveDid(mContext, did);
		}

	}

	// Clears the cached ids when the stored check key no longer matches the current one.
	private void resetOnDateChange() {
		String cachedTime = ConfigFileReader.getSavedCheckKey(mContext);
		String packageList = PackageListUtils.getCurrentCheckKey();
		// On the first run the current key is only recorded and nothing is cleared.
		if (TextUtils.isEmpty(cachedTime)) {
			ConfigFileReader.saveCheckKey(mContext, packageList);
		} else if (!TextUtils.equals(cachedTime, packageList)) {
			cachedEgid = "";
			cachedEgidTime = 0L;
			cachedDid = "";
			ConfigFileReader.saveEgid(mContext, "");
			ConfigFileReader.saveEgidTime(mContext, cachedEgidTime);
			ConfigFileReader.saveDid(mContext, cachedDid);
			ConfigFileReader.saveCheckKey(mContext, packageList);
		}

	}

	private String getCachedEgid() {
		if (TextUtils.isEmpty(cachedEgid)) {
			cachedEgid = ConfigFileReader.getEgid(mContext);
		}

		return cachedEgid;
	}

	private long getCachedEgidTime() {
		// A stored value of 0 is read again on every call, since 0 also marks the field as not
		// loaded.
		if (cachedEgidTime == 0L) {
			cachedEgidTime = ConfigFileReader.getEgidTime(mContext);
		}

		return cachedEgidTime;
	}

	private String getCachedDid() {
		if (TextUtils.isEmpty(cachedDid)) {
			cachedDid = ConfigFileReader.getDid(mContext);
		}

		return cachedDid;
	}

	@Override
	public final void setEgidTime(long egidTime) {
		// Zero, negative or unchanged times are ignored.
		if (mContext != null && egidTime > 0L && egidTime != getCachedEgidTime()) {
			cachedEgidTime = egidTime;
			ConfigFileReader.saveEgidTime(mContext, egidTime);
		}

	}

	@Override
	public final void setEgid(String egid) {
		if (mContext != null && !StringUtils.isNullString(egid) && !StringUtils.isEquals(getCachedEgid(), egid)) {
			try {
				// Memory is updated before storage and KWEGIDDFP, so if either of those throws,
				// the in-memory egid still holds the new value.
				cachedEgid = egid;
				ConfigFileReader.saveEgid(mContext, egid);
				KWEGIDDFP.instance().setEgid(mContext, egid);
			} catch (Throwable throwable) {
				Logger.e(StringDecoder.decryptString(new byte[]{}, 208), new StringBuilder(StringDecoder.decryptString(new byte[]{}, 255)).append(throwable).toString());
			}

		}
	}

	@Override
	public final Class getComponentsType() {
		return EgidComponents.class;
	}

	@Override
	public final void init(Context context) {
		try {
			mContext = context;
			requestEgid(context);
		} catch (Throwable throwable) {
			Logger.e(StringDecryptKt.decryptString(new byte[]{}, 11), new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 68)).append(throwable).toString());
		}

	}

	// Returns an empty did while a still valid egid is cached, unless the config forces the did.
	@Override
	public final String getDid() {
		boolean flag = ConfigHelper.isDidReportForced();
		// The time is compared with currentTimeMillis, so it acts as an expiry instant in
		// milliseconds: with an egid cached and a time 5000 ms ahead, "" is returned; once that
		// instant passes, the stored did is returned.
		return (!flag && System.currentTimeMillis() < getCachedEgidTime() && !TextUtils.isEmpty(getCachedEgid()) ? "" : getCachedDid());
	}

	@Override
	public final RequestCrypto createEgidStore() {
		return new RequestEncryptor();
	}

	public static void storeDid(DeviceIdComponent component, String did) {
		component.saveDid(did);
	}

	@Override
	public final int priority() {
		return -200;
	}
}
