/*
 * Loads the crash-monitoring configuration on a background task and starts the block monitor with
 * its monitor settings, at most once while hasInit stays true. parseConfig turns a JSON string
 * into a CrashConfig. It falls back to a default whose threshold is 5 when the string is empty or
 * fails to parse.
 */
package com.kwad.sdk.crash.online.monitor;

import app.util.codec.StringDecryptKt;

import android.text.TextUtils;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.crash.online.monitor.block.BlockMonitor;
import com.kwad.sdk.crash.online.monitor.config.CrashConfig;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.ExecutorUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class CrashMonitor {

	/**
	 * Set only after BlockMonitor.init returns, so a task whose init throws leaves it false and a
	 * later call tries again.
	 */
	private volatile static boolean hasInit = false;

	private static CrashConfig createDefaultConfig() {
		CrashConfig config = new CrashConfig();
		config.monitorConfig = new MonitorConfig();
		// Every other MonitorConfig field keeps its initial value, so flags is 0 and the lists
		// start empty.
		config.monitorConfig.threshold = 5;

		return config;
	}

	// Parses the config once in the background and hands it to the block monitor.
	public static void reportCrashAsync(final String jsonString) {
		ExecutorUtils.execute(new BackgroundTask() {
			@Override
			public final void doTask() {
				if (hasInit) {
					return;
				}
				Logger2.d(StringDecryptKt.decrypt(new byte[]{}, 133), StringDecoder.decode(new byte[]{}, 14) + jsonString);
				CrashConfig config = parseConfig(jsonString);
				Logger2.d(StringDecoder.decode(new byte[]{}, 209), config.toJson().toString());
				BlockMonitor.init(config.monitorConfig);
				hasInit = true;
			}
		});
	}

	public static CrashConfig parseConfig(String jsonString) {
		if (TextUtils.isEmpty(jsonString)) {
			return createDefaultConfig();
		}
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			CrashConfig config = new CrashConfig();
			config.parseJson(jsonObject);
			return config;
		} catch (Exception e) {
			// A parse error is logged here as a warning, and the default config below is returned.
			Logger2.w(StringDecryptKt.decrypt(new byte[]{}, 245), e);
		}
		return createDefaultConfig();
	}

}
