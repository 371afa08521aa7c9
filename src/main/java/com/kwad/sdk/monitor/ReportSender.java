/*
 * Counts how often activities matching configured rules are created. Registration hooks a
 * lifecycle listener only when rules exist, and each created activity is checked against every
 * rule. A hit adds one to a per-key counter kept through ConfigFileReader. The key is either the
 * rule's class name or the runtime class of a named field on the activity.
 */
package com.kwad.sdk.monitor;

import app.logging.Log2;
import app.util.codec.StringDecryptKt;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.lifecycle.ActivityLifecycleAdapter;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleManager;
import com.kwad.sdk.utils.ConfigFileReader;
import com.kwad.sdk.utils.ReflectUtils;
import com.u.boh.StringDecoder;

import java.util.List;

/**
 * 统计与配置规则匹配的Activity的创建次数
 *
 */
public final class ReportSender {

    public static final String TAG = StringDecoder.decode(new byte[]{}, 29) + ReportDispatcher.class.getSimpleName();

    /**
     * 注册Activity创建回调，在每个Activity创建时按规则记录命中次数
     */
    public static void registerActivityCallbacks(@NonNull Config config) {
        // A null or empty rule list registers no listener, so later activity creations are never
        // counted.
        List<Config.TextPair> rules = config.activityRules;
        if (rules == null || rules.isEmpty()) {
            return;
        }
        ActivityLifecycleManager.getInstance().registerListener(new ActivityLifecycleAdapter() {
            @Override
            public final void onCreated(Object obj, Bundle bundle) {
                // Generic creation callbacks are routed to the activity-typed overload, so both
                // entry points share one counting path.
                onActivityCreated((Activity) obj, bundle);
            }

            @Override
            public final void onActivityCreated(Activity activity, Bundle bundle) {
                super.onActivityCreated(activity, bundle);
                // Failures are logged, not rethrown, so counting never breaks the host activity's
                // creation.
                try {
                    recordActivityHits(activity, rules);
                } catch (Throwable t) {
                    com.kwad.sdk.core.d.c.e(TAG, Log2.stackTraceOf(t));
                }
            }
        });
    }

    /**
     * Returns an empty string when the field name is empty or the field value is null, which
     * callers treat as no hit.
     */
    private static String resolveFieldClassName(Object target, String fieldName) {
        String className = "";
        if (!TextUtils.isEmpty(fieldName)) {
            Object field = ReflectUtils.getField(target, fieldName);
            if (field != null) {
                className = field.getClass().getName();
            }
        }
        return className;
    }

    public static void recordActivityHits(Activity activity, @NonNull List<Config.TextPair> pairs) {
        // Any exception stops the loop, so rules after the failing one are skipped for this
        // activity.
        try {
            for (Config.TextPair pair : pairs) {
                if (pair == null) {
                    continue;
                }
                String key = "";
                if (TextUtils.equals(activity.getClass().getName(), pair.className)) {
                    key = pair.className;
                } else if (!TextUtils.isEmpty(pair.fieldName)) {
                    // Prefix match, e.g. rule "com.a.Act" matches "com.a.ActHost"; the counted key
                    // is then the field value's class, not the activity's.
                    if (activity.getClass().getName().startsWith(pair.className)) {
                        key = resolveFieldClassName(activity, pair.fieldName);
                    }
                }
                if (!TextUtils.isEmpty(key)) {
                    // A missing count defaults to 0, so the first hit for a key stores 1.
                    int hits = ConfigFileReader.getInt(StringDecoder.decode(new byte[]{}, 237), key, 0) + 1;
                    ConfigFileReader.putInt(StringDecoder.decode(new byte[]{}, 146), key, hits);
                    com.kwad.sdk.core.d.c.d(TAG, StringDecryptKt.decryptString(new byte[]{}, 245) + key + StringDecoder.decode(new byte[]{}, 236) + hits);
                }
            }
        } catch (Throwable t) {
            com.kwad.sdk.core.d.c.e(TAG, StringDecryptKt.decryptString(new byte[]{}, 74) + Log2.stackTraceOf(t));
        }
    }
}
