/*
 * Keeps one process-wide OAID string and fills it from a custom value, a persisted config entry, a
 * manufacturer-specific reader or one of two OAID SDK helpers. getOaid answers at once from
 * whatever is cached; when fetching is allowed it queues initAsync on a background executor. That
 * task loads the stored value and, if it is still empty, tries the vendor reader and then a
 * helper. Non-empty results are written through ConfigFileReader, so a later process can start
 * from the stored value. Static flags make the config read happen once, stop a second task from
 * being queued while one runs, and stop the vendor read from retrying after an empty result.
 */
package com.kwad.sdk.core.oaid;

import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.e.oaid.OaidBinderLookup;
import com.kwad.sdk.core.e.oaid.OaidSettingsLookup;
import com.kwad.sdk.core.e.oaid.OaidPackageLookup;
import com.kwad.sdk.core.e.oaid.OaidClassLookup;
import com.kwad.sdk.core.e.oaid.OaidProviderLookup;
import com.kwad.sdk.core.e.oaid.OaidProviderReader;
import com.kwad.sdk.core.e.oaid.OaidSignedServiceClient;
import com.kwad.sdk.core.e.oaid.OaidServiceClient;
import com.kwad.sdk.core.e.oaid.OaidCursorReader;
import com.kwad.sdk.core.e.oaid.OaidReflectReader;
import com.kwad.sdk.core.e.oaid.OaidIntentServiceClient;
import com.kwad.sdk.oaid.OADIDSDKHelper;
import com.kwad.sdk.oaid.OADIDSDKHelper25;
import com.kwad.sdk.utils.ConfigFileReader;
import com.kwad.sdk.utils.DeviceIdUtils;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.ExecutorUtils;
import com.kwad.sdk.utils.SystemUtils;
import com.u.boh.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Central access to the OAID: cached value, vendor providers and the OAID SDK helpers.
 */
public final class OaidHelper {
    /**
     * Empty means unknown; every source below writes here, and getOaid returns this value as it
     * stands.
     */
    private static String cachedOaid = "";
    /**
     * Set when a background task is queued and cleared at the end of that task, so a later getOaid
     * call can queue another.
     */
    private static final AtomicBoolean initStarted = new AtomicBoolean();
    /**
     * Set on the first loadStoredOaid call and never cleared, so the config file is read at most
     * once per process.
     */
    private static final AtomicBoolean loadStarted = new AtomicBoolean();
    /**
     * Set when a vendor read finishes with an empty result, after which fetchOaidFromVendor
     * returns at once. An exception inside a reader leaves it unset, so a later call retries.
     */
    private static boolean sGetOaidFail;

    private static String loadStoredOaid() {
        // Later calls return the current cache, which may by then hold a value from setOaid
        // instead of the stored one.
        if (loadStarted.getAndSet(true)) return cachedOaid;
        cachedOaid = ConfigFileReader.readString(StringDecoder.decode(new byte[]{}, 229), StringDecoder.decode(new byte[]{}, 186), "");
        return cachedOaid;
    }

    public static String getStoredOaid() { return loadStoredOaid(); }

    public static AtomicBoolean getInitFlag() { return initStarted; }

    public static String getOaid(Context context) {
        // A custom OAID wins only when it is enabled and non-empty.
        if (DeviceIdUtils.isCustomOaidEnabled() && !TextUtils.isEmpty(DeviceIdUtils.getCustomOaid()))
            return DeviceIdUtils.getCustomOaid();
        if (!TextUtils.isEmpty(cachedOaid)) return cachedOaid;
        // On a first call with fetching enabled, the task is queued and the still-empty cache is
        // returned, so callers see the value only on a later call. When a custom OAID is enabled
        // but empty, or fetching is off, the stored value is loaded synchronously instead.
        if (!DeviceIdUtils.isCustomOaidEnabled() && SystemUtils.isOaidFetchEnabled()) {
            initAsync(context);
        } else {
            cachedOaid = loadStoredOaid();
        }
        return cachedOaid;
    }

    // Reads the OAID through the provider that matches the device manufacturer.
    private static void fetchOaidFromVendor(Context context) {
        // Skips the lookup when a value is already known or no context was given.
        final boolean needInit = TextUtils.isEmpty(cachedOaid) && context != null;
        if (!needInit) return;
        if (sGetOaidFail) return;
        Context ac = context.getApplicationContext();
        try {
            // Each branch matches the uppercased manufacturer to a different reader. A
            // manufacturer with no branch leaves the cache empty, which marks the lookup as failed
            // below.
            String manufacturer = Build.MANUFACTURER.toUpperCase();
            if (manufacturer.equals(StringDecryptKt.decrypt(new byte[]{}, 207))) {
                cachedOaid = new OaidProviderReader(ac).getOAID();
            } else if (manufacturer.equals(StringDecoder.decode(new byte[]{}, 134))) {
                cachedOaid = new OaidCursorReader(ac).getOAID();
            } else if (manufacturer.equals(StringDecryptKt.decrypt(new byte[]{}, 82))) {
                cachedOaid = new OaidProviderLookup(ac).getOAID();
            } else if (manufacturer.equals(StringDecryptKt.decrypt(new byte[]{}, 125))) {
                cachedOaid = new OaidServiceClient(ac).getOAID();
            } else if (manufacturer.equals(StringDecoder.decode(new byte[]{}, 73))
                    || manufacturer.equals(StringDecryptKt.decrypt(new byte[]{}, 106))) {
                cachedOaid = new OaidClassLookup(ac).getOAID();
            } else if (manufacturer.equals(StringDecoder.decode(new byte[]{}, 105))
                    || manufacturer.equals(StringDecryptKt.decrypt(new byte[]{}, 10))) {
                cachedOaid = new OaidSignedServiceClient(ac).getOAID();
            } else if (manufacturer.equals(StringDecryptKt.decrypt(new byte[]{}, 96))
                    || manufacturer.equals(StringDecryptKt.decrypt(new byte[]{}, 69))
                    || manufacturer.equals(StringDecryptKt.decrypt(new byte[]{}, 4))) {
                cachedOaid = new OaidIntentServiceClient(ac).getOAID();
            } else if (manufacturer.equals(StringDecryptKt.decrypt(new byte[]{}, 161))) {
                cachedOaid = new OaidBinderLookup(ac).getOAID();
            } else if (manufacturer.equals(StringDecryptKt.decrypt(new byte[]{}, 193))
                    || manufacturer.equals(StringDecoder.decode(new byte[]{}, 242))) {
                cachedOaid = new OaidReflectReader(ac).getOAID();
            } else if (manufacturer.equals(StringDecryptKt.decrypt(new byte[]{}, 228))) {
                cachedOaid = new OaidPackageLookup(ac).getOAID();
            } else if (manufacturer.equals(StringDecoder.decode(new byte[]{}, 230))) {
                cachedOaid = new OaidSettingsLookup(ac).getOAID();
            }
            Logger2.i(StringDecryptKt.decrypt(new byte[]{}, 47), StringDecoder.decode(new byte[]{}, 195) + manufacturer
                    + StringDecoder.decode(new byte[]{}, 122) + cachedOaid);
            if (TextUtils.isEmpty(cachedOaid)) {
                sGetOaidFail = true;
            }
            // saveOaid ignores empty values, so a failed lookup never overwrites the stored entry.
            saveOaid(cachedOaid);
        } catch (Throwable t) {
            // Reader errors are logged and dropped; the cache keeps whatever was assigned before
            // the throw.
            Logger2.printStackTraceOnly(t);
        }
    }

    public static void fetchOaid(Context context) {
        fetchOaidFromVendor(context);
    }

    private static void saveOaid(String oaid) {
        if (!TextUtils.isEmpty(oaid)) {
            ConfigFileReader.writeString(StringDecryptKt.decrypt(new byte[]{}, 48), StringDecoder.decode(new byte[]{}, 70), oaid);
        }
    }

    public static String setOaid(String oaid) {
        // Overwrites the cache unconditionally, empty values included, so callers that must not
        // clear it check isEmpty first.
        cachedOaid = oaid;
        return oaid;
    }

    public static void persistOaid(String oaid) {
        saveOaid(oaid);
    }

    private static void initAsync(final Context context) {
        if (context == null) return;
        // A null context, or a task already queued, makes this call do nothing.
        if (initStarted.getAndSet(true)) return;
        ExecutorUtils.execute(new BackgroundTask() {
            @Override
            public final void doTask() {
                // The stored value comes first; a non-empty one ends the task without using the
                // vendor reader or the SDK helpers.
                setOaid(getStoredOaid());
                if (!TextUtils.isEmpty(cachedOaid)) return;
                fetchOaid(context);

                // OADIDSDKHelper is tried first, and OADIDSDKHelper25 only when the first reports
                // no support. Both callbacks replace the cache only with non-empty values.
                if (OADIDSDKHelper.isSupport()) {
                    OADIDSDKHelper.getOAId(context, new OADIDSDKHelper.OaidCallback() {
                        @Override
                        public final void onOaidResult(String oaid) {
                            if (!TextUtils.isEmpty(oaid)) setOaid(oaid);
                            persistOaid(oaid);
                            OaidHelper.onOaidInitFinished();
                        }
                    });
                } else if (OADIDSDKHelper25.isSupport()) {
                    OADIDSDKHelper25.getOAId(context, new OADIDSDKHelper25.OaidCallback() {
                        @Override
                        public final void onOaidResult(String oaid) {
                            if (!TextUtils.isEmpty(oaid)) setOaid(oaid);
                            persistOaid(oaid);
                            OaidHelper.onOaidInitFinished();
                        }
                    });
                }
                // Cleared right after the helper request is issued, possibly before its callback
                // runs, so a later getOaid may queue another task.
                getInitFlag().set(false);
            }
        });
    }

    /**
     * Called from both SDK helper callbacks after the result has been passed to persistOaid.
     */
    public static void onOaidInitFinished() {
    }
}
