/*
 * Reads a remote app-config object and probes the host class loader for a class it names, then
 * reports what it finds. fetchAndReport parses the object into ReportConfig and goes on only if
 * enabled equals 1. loadSdkInfo then loads the named class, checks for a flag class and calls a
 * static method. It reads version and channel strings from the object that call returns. The
 * resulting SdkInfo goes to CommercialReporter; reportConfigAsync runs the same steps on a
 * background executor.
 */
package com.kwad.sdk.configreport;

import app.util.codec.StringDecryptKt;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.log.CommercialEvent;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.function.ConfigDataParser;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.ExecutorUtils;
import com.kwad.sdk.utils.ReflectUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public class ReportConfigurator {

	/**
	 * Filled from the config JSON; besides the enabled switch, each field names the class or
	 * method that loadSdkInfo looks up by reflection.
	 */
	@KsJson
	public static class ReportConfig extends CommercialEvent {

		public int enabled;

		public String sdkClassName;

		public String flagClassName;

		public String staticMethodName;

		public String versionMethodName;

		public String channelMethodName;
	}

	/**
	 * Result of the probe: hasFlag is 1 when the flag class exists and 0 otherwise.
	 */
	@KsJson
	public static class SdkInfo extends CommercialEvent {

		public int hasFlag;

		public String sdkVersion;

		public String channel;
	}

	public static void reportConfigAsync() {
		ExecutorUtils.execute(new BackgroundTask() {
			@Override
			public void doTask() {
				ReportConfigurator.reportConfig();
			}
		});
	}

	private static void fetchAndReport() {
		JSONObject appConfigObj = ConfigHelper.getConfig().getAppConfigData(null,
				new ConfigDataParser() {
					@Override
					public Object apply(Object o) {
						return ((JSONObject) o).optJSONObject(StringDecoder.decode(new byte[]{}, 89));
					}
				});
		// A missing object, a parse error or enabled not equal to 1 each end the call with nothing
		// reported.
		if (appConfigObj == null) {
			return;
		}
		final ReportConfig config = new ReportConfig();
		try {
			config.parseJson(appConfigObj);
		} catch (Throwable e) {
			return;
		}
		if (config.enabled != 1) {
			return;
		}
		final SdkInfo sdkResult = loadSdkInfo(ServiceProvider.getContext().getClassLoader(), config);
		if (sdkResult != null) {
			CommercialReporter.d(CommercialEventBuilder.Dg()
					.cv(StringDecryptKt.decryptString(new byte[]{}, 189))
					.i(0.01d)
					.M(StringDecoder.decode(new byte[]{}, 86), StringDecoder.decode(new byte[]{}, 213))
					.x(sdkResult)
					.a(com.kwai.adclient.kscommerciallogger.model.a.bbG)
			);
		}
	}

	@Nullable
	private static SdkInfo loadSdkInfo(ClassLoader classLoader, ReportConfig config) {
		Class<?> sdkClass = ReflectUtils.loadClass(config.sdkClassName, classLoader);
		// If the named class is not found, the result is null and fetchAndReport sends no event.
		if (sdkClass == null) {
			return null;
		}
		SdkInfo sdkResult = new SdkInfo();
		sdkResult.hasFlag = ReflectUtils.classExists(config.flagClassName) ? 1 : 0;
		// The object from the static call is the receiver for both getter calls, so it must expose
		// the version and channel methods.
		Object info = ReflectUtils.callStaticMethod(sdkClass, config.staticMethodName);
		sdkResult.sdkVersion = (String) ReflectUtils.callMethod(info, config.versionMethodName);
		sdkResult.channel = (String) ReflectUtils.callMethod(info, config.channelMethodName);
		return sdkResult;
	}

	/**
	 * Runs synchronously on the caller's thread, unlike reportConfigAsync.
	 */
	public static void reportConfig() {
		fetchAndReport();
	}
}
