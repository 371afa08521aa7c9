/*
 * Decides whether a given Context should be blocked, using a block list fetched once in the
 * background from app config data. loadConfigAsync installs a fresh config and then fills it
 * through parseJson on an executor thread. shouldBlock reads the shared static config. It requires
 * two matches: the context's class against a class pattern, and some frame of the current thread's
 * stack against a class-and-method rule. While config is null nothing is blocked.
 */
package com.kwad.sdk.context;

import app.util.codec.StringDecryptKt;

import android.content.Context;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.BaseModel;
import com.kwad.sdk.function.ConfigDataParser;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AdBrowseService;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.ExecutorUtils;
import com.kwad.sdk.utils.ListUtils;
import com.ksad.json.annotation.KsJson;
import com.u.boh.StringDecoder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class BlockListManager {

    /**
     * Set by the first loadConfigAsync call; getAndSet makes every later call return at once, so
     * the config is fetched at most once per process.
     */
    private static final AtomicBoolean sInitialized = new AtomicBoolean(false);
    private static BlockListConfig config;

    public static void loadConfigAsync() {
        if (sInitialized.getAndSet(true)) {
            return;
        }
        ExecutorUtils.execute(new BackgroundTask() {
            @Override
            public final void doTask() {
                // An empty config is installed before the fetch, so getConfig is non-null from
                // here on even if the fetch below throws.
                setConfig(new BlockListConfig());
                try {
                    JSONObject appConfigData =
                            ServiceProvider.get(AdBrowseService.class).getAppConfigData(null, new ConfigDataParser() {
                                @Override
                                public final Object apply(Object o) {
                                    return extractData((JSONObject) o);
                                }

                                // Picks one nested object out of the app config; a null input
                                // yields null rather than throwing.
                                private JSONObject extractData(JSONObject jSONObject) {
                                    if (jSONObject != null) {
                                        return jSONObject.optJSONObject(StringDecryptKt.decrypt(new byte[]{}, 150));
                                    }
                                    return null;
                                }
                            });
                    // Fills the instance installed above in place rather than replacing it; any
                    // failure while fetching or parsing is swallowed, leaving that instance as it
                    // was.
                    BlockListManager.getConfig().parseJson(appConfigData);
                } catch (Throwable th) {
                }
            }
        });
    }

    public static BlockListConfig getConfig() {
        return config;
    }

    /**
     * Replaces the shared config used by every later shouldBlock call and returns its argument so
     * it can be used inline.
     */
    public static BlockListConfig setConfig(BlockListConfig blockListConfig) {
        config = blockListConfig;
        return blockListConfig;
    }

    // Blocks only when the context's class and a frame of the current call stack both match the rules.
    public static boolean shouldBlock(Context context) {
        // A null config, as before any load has run, blocks nothing.
        BlockListConfig blockListConfig = config;
        if (blockListConfig == null) {
            return false;
        }
        // The cheap class check runs before the stack walk, and an empty rule list on either side
        // means nothing can match.
        if (ListUtils.isEmpty(blockListConfig.blockedClassNames) || ListUtils.isEmpty(config.blockedMethodRules) || !isBlockedClass(context, config)) {
            return false;
        }
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // Any depth counts: a rule for class X and method y blocks whenever X.y is anywhere up the
        // current call chain, not only the direct caller.
        for (StackTraceElement stackTraceElement : stackTrace) {
            if (isBlockedMethod(stackTraceElement, config)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isBlockedClass(Context context, BlockListConfig blockListConfig) {
        String name = context.getClass().getName();
        // Iterates a copy of the config's list, and the first pattern that ListUtils.matches
        // against the context's class name decides.
        for (String str : new CopyOnWriteArrayList<>(blockListConfig.blockedClassNames)) {
            if (ListUtils.matches(str, name)) {
                Logger2.d(StringDecryptKt.decrypt(new byte[]{}, 107), StringDecoder.decode(new byte[]{}, 166));
                return true;
            }
        }
        return false;
    }

    private static boolean isBlockedMethod(StackTraceElement stackTraceElement, BlockListConfig blockListConfig) {
        String className = stackTraceElement.getClassName();
        String methodName = stackTraceElement.getMethodName();
        // A rule matches only when its class and method patterns both match the same frame; a
        // frame whose class matches but whose method does not falls through to the next rule.
        for (BlockListConfig.BlockRule blockRule : new CopyOnWriteArrayList<>(blockListConfig.blockedMethodRules)) {
            String str = blockRule.className;
            String str2 = blockRule.methodName;
            if (ListUtils.matches(str, className) && ListUtils.matches(str2, methodName)) {
                Logger2.d(StringDecryptKt.decrypt(new byte[]{}, 70), StringDecryptKt.decrypt(new byte[]{}, 211));
                return true;
            }
        }
        return false;
    }

    @KsJson
    public static class BlockListConfig extends BaseModel {
        /**
         * Patterns tested against the context's runtime class name.
         */
        public List<String> blockedClassNames;
        /**
         * Class-and-method pairs tested against each stack frame.
         */
        public List<BlockRule> blockedMethodRules;

        @KsJson
        public static class BlockRule extends BaseModel {
            public String className;
            public String methodName;
        }
    }
}
