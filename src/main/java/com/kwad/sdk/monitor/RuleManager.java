/*
 * Keeps per-rule detection records in persistent config storage and reports them. setConfig
 * supplies the rules, and start then saves the interval. For each rule, start marks a hit when its
 * required classes can be loaded and stores a looked-up value when the rule names one.
 * onClassLoaded and onStackTrace run on a shared thread pool and bump a rule's class or stack
 * counter when the input contains all of that rule's keywords. reportHits turns each hit rule's
 * stored fields into an event, or sends one event with id -1 when none is hit, and clearAll resets
 * the stored fields.
 */
package com.kwad.sdk.monitor;

import static app.logging.Log2.stackTraceOf;
import static app.util.codec.StringDecryptKt.decryptString;
import static com.u.boh.StringDecoder.decodeString;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.reflect.AdTemplateData;
import com.kwad.sdk.report.model.AdExtraInfo;
import com.kwad.sdk.utils.ConfigFileReader;
import com.kwad.sdk.utils.SdkUtils;

import java.util.Iterator;
import java.util.List;

public class RuleManager {
    /**
     * The log tag is a decrypted prefix followed by the class's simple name.
     */
    public static final String TAG = decryptString(new byte[]{}, 219) + RuleManager.class.getSimpleName();
    /**
     * Stays null until setConfig receives a non-empty list, and every other method reads this
     * shared list.
     */
    private List<AdTemplateData> rules;

    public static final class Holder {

        /**
         * The JVM initializes Holder once, on the first getInstance call, so one RuleManager
         * exists per class loader.
         */
        private static final RuleManager instance = new RuleManager();

        public static RuleManager getInstance() {
            return instance;
        }
    }

    /**
     * Each entry must have at least one loadable alternative, for example ["A", "B|C"] passes if A
     * loads and either B or C loads. A null or empty list gives false. The non-short-circuit &
     * keeps checking later entries after a miss.
     */
    private boolean allClassesLoaded(List<String> list) {
        if (list == null || list.isEmpty()) return false;
        boolean result = true;

        for (String entry : list) {
            String[] classNames = splitClassNames(entry);
            boolean found = false;

            for (String className : classNames) {
                if (classExists(className)) {
                    found = true;
                    break;
                }
            }

            result = result & found;
        }

        return result;
    }

    public static RuleManager getInstance() {
        return Holder.getInstance();
    }

    /**
     * A non-positive interval from SdkUtils is not written, so the previously stored value stays.
     */
    private void loadInterval() {
        long interval = SdkUtils.getInterval();
        if (interval <= 0L) return;

        saveInterval(interval);
    }

    private static void resetInterval() {
        // The interval key has no rule-id suffix, so one interval value is shared by all rules.
        ConfigFileReader.putLong(decryptString(new byte[]{}, 253), decryptString(new byte[]{}, 37), 0L);
    }

    public static List getRules(RuleManager ruleManager) {
        return ruleManager.rules;
    }

    private static void saveInterval(long interval) {
        ConfigFileReader.putLong(decodeString(new byte[]{}, 55), decryptString(new byte[]{}, 237), interval);
    }

    /**
     * Only rules that logHit marked with 1 are reported. If none is marked, a single placeholder
     * event with id -1 is sent instead.
     */
    public final void reportHits() {
        int reported = 0;
        for (int index = 0; index < this.rules.size(); index++) {
            AdTemplateData rule = rules.get(index);
            if (isRecorded(rule.id)) {
                CommercialReporter.report(buildEvent(rule.id));
                reported = 1;
            }
        }

        if (reported != 0) return;
        CommercialReporter.report(buildEvent(-1));
    }

    public static boolean matchStack(StackTraceElement[] stackTraceElements, List list) {
        return matchStackElements(stackTraceElements, list);
    }

    private static void logHit(int ruleId) {
        String suffix = decryptString(new byte[]{}, 243) + ruleId;
        // Writing 1 here is what isRecorded later compares against.
        ConfigFileReader.putInt(decodeString(new byte[]{}, 87), decryptString(new byte[]{}, 252) + suffix, 1);
    }

    public static boolean matchClassName(String text, List patterns) {
        return containsAll(text, patterns);
    }

    /**
     * resetInterval runs on every pass, but it writes the same shared key, so the result is one
     * zeroed interval.
     */
    public final void clearAll() {
        for (int index = 0; index < this.rules.size(); index++) {
            int ruleId = rules.get(index).id;
            clearCount(ruleId);
            resetClassCount(ruleId);
            resetStackCount(ruleId);
            resetInterval();
            resetTime(ruleId);
        }
    }

    private static boolean isRecorded(int ruleId) {
        String suffix = decodeString(new byte[]{}, 153) + ruleId;
        // An unset key reads as -1, so a rule never marked is not recorded.
        return ConfigFileReader.getInt(decodeString(new byte[]{}, 209), decodeString(new byte[]{}, 1) + suffix, -1) == 1;
    }

    private static AdExtraInfo buildEvent(int ruleId) {
        AdExtraInfo event = new AdExtraInfo();
        String suffix = decodeString(new byte[]{}, 57) + ruleId;
        event.setId(ruleId);
        // Missing values fall back to "" for the value, 0 for the counts and -1 for interval and
        // time, which lets a reader tell unset from reset.
        event.setValue(ConfigFileReader.getString(decodeString(new byte[]{}, 52), decodeString(new byte[]{}, 131) + suffix, ""));
        event.setClassCount(ConfigFileReader.getInt(decryptString(new byte[]{}, 160), decryptString(new byte[]{}, 63) + suffix, 0));
        event.setStackCount(ConfigFileReader.getInt(decodeString(new byte[]{}, 123), decryptString(new byte[]{}, 49) + suffix, 0));
        event.setInterval(ConfigFileReader.getLong(decryptString(new byte[]{}, 204), decryptString(new byte[]{}, 166), -1L));
        event.setTime(ConfigFileReader.getLong(decodeString(new byte[]{}, 91), decodeString(new byte[]{}, 118) + suffix, -1L));
        return event;
    }

    private static void clearCount(int index) {
        String suffix = decryptString(new byte[]{}, 67) + index;
        ConfigFileReader.putString(decodeString(new byte[]{}, 81), decryptString(new byte[]{}, 242) + suffix, "");
    }

    public final void onClassLoaded(String ignore) {
        // Empty input is dropped before any task is queued.
        if (TextUtils.isEmpty(ignore)) return;

        GlobalThreadPools.getExecutor().execute(new Runnable() {
            public final void run() {
                try {
                    // This runs later on a pool thread and reads rules at that moment, not when
                    // the call was made.
                    if (rules == null || rules.isEmpty()) return;

                    Iterator iterator = rules.iterator();

                    while (iterator.hasNext()) {
                        AdTemplateData rule = (AdTemplateData) iterator.next();
                        List patterns = rule.classPatterns;
                        if (matchClassName(ignore, patterns)) {
                            incrementClassCount(rule.id);
                        }
                    }
                } catch (Exception e) {
                    Logger2.w(TAG, stackTraceOf(e));
                }

            }
        });
    }

    public final void start() {
        // The interval is saved even when no rules are configured.
        loadInterval();
        if (null == rules) {
            Logger2.w(TAG, decryptString(new byte[]{}, 178));
            return;
        }

        for (AdTemplateData rule : rules) {
            // The two try blocks are separate, so a failure in the class check does not skip the
            // value lookup, and neither failure stops the loop over later rules.
            try {
                if (allClassesLoaded(rule.requiredClasses)) {
                    logHit(rule.id);
                }
            } catch (Exception ignore) {
                Logger2.w(TAG, stackTraceOf(ignore));
            }

            try {
                if (null != rule.valueRef) {
                    applyRule(rule);
                }
            } catch (Exception ignore) {
                Logger2.w(TAG, stackTraceOf(ignore));
            }
        }
    }

    public static void incrementClassCount(int ruleId) {
        String suffix = decryptString(new byte[]{}, 120) + ruleId;
        // With no stored count the default is -1, so the first increment writes 0. After
        // resetClassCount has written 0, the next increment writes 1.
        int count = ConfigFileReader.getInt(decodeString(new byte[]{}, 149), decryptString(new byte[]{}, 141) + suffix, -1);
        ConfigFileReader.putInt(decryptString(new byte[]{}, 206), decryptString(new byte[]{}, 143) + suffix, count + 1);
    }

    private void applyRule(AdTemplateData rule) {
        String value = ReportDispatcher.getInstance().getValue(rule.valueRef);
        // An empty lookup result leaves any previously saved value unchanged.
        if (TextUtils.isEmpty(value)) return;

        saveRule(rule.id, value);
    }

    private static void resetClassCount(int ignore) {
        String suffix = decodeString(new byte[]{}, 113) + ignore;
        ConfigFileReader.putInt(decryptString(new byte[]{}, 119), decodeString(new byte[]{}, 25) + suffix, 0);
    }

    public final void setConfig(Config config) {
        List configRules = config.rules;
        // A null or empty rule list is ignored, and the earlier rules stay in place.
        if (configRules == null || configRules.isEmpty()) return;

        this.rules = configRules;
    }

    public final void onStackTrace(StackTraceElement[] stackTrace) {
        if (stackTrace == null || stackTrace.length == 0) {
            return;
        }
        GlobalThreadPools.getExecutor().execute(new Runnable() {
            public final void run() {
                try {
                    if (rules != null && !rules.isEmpty()) {
                        Iterator iterator = rules.iterator();

                        while (iterator.hasNext()) {
                            AdTemplateData rule = (AdTemplateData) iterator.next();
                            List patterns = rule.stackPatterns;
                            if (matchStack(stackTrace, patterns)) {
                                incrementStackCount(rule.id);
                            }
                        }
                        // After the rules are scanned, the task ends here. An empty or null rule
                        // list falls through and does nothing.
                        return;
                    }
                } catch (Exception e) {
                    Logger2.w(TAG, stackTraceOf(e));
                }

            }
        });
    }

    public static void incrementStackCount(int ruleId) {
        String suffix = decryptString(new byte[]{}, 245) + ruleId;
        // As with class counts, an unset stack count reads -1, so the first increment stores 0.
        int count = ConfigFileReader.getInt(decodeString(new byte[]{}, 126), decryptString(new byte[]{}, 84) + suffix, -1);
        ConfigFileReader.putInt(decodeString(new byte[]{}, 213), decryptString(new byte[]{}, 162) + suffix, count + 1);
    }

    private static void resetStackCount(int ignore) {
        String suffix = decryptString(new byte[]{}, 27) + ignore;
        ConfigFileReader.putInt(decryptString(new byte[]{}, 255), decodeString(new byte[]{}, 235) + suffix, 0);
    }

    private static void resetTime(int ignore) {
        String suffix = decodeString(new byte[]{}, 67) + ignore;
        ConfigFileReader.putLong(decryptString(new byte[]{}, 171), decryptString(new byte[]{}, 47) + suffix, 0L);
    }

    // True only when every keyword appears in at least one stack frame.
    @Nullable
    private static boolean matchStackElements(StackTraceElement[] ignore, List<String> list) {
        boolean result = false;

        if (null == list || list.isEmpty()) return result;
        Iterator iterator = list.iterator();

        // Each matched keyword continues to the next one. The first keyword found in no frame
        // returns false, and running out of keywords sets true.
        while (true) {
            if (iterator.hasNext()) {
                String keyword = (String) iterator.next();
                int matched = 0;

                for (StackTraceElement element : ignore) {
                    // Frames are compared in SdkUtils' formatted text form, not by raw class or
                    // method name.
                    String frame = SdkUtils.formatElement(element);
                    if (frame.contains(keyword)) {
                        matched = 1;
                        break;
                    }
                }

                if (matched != 0) {
                    continue;
                }
            } else {
                result = true;
            }

            return result;
        }
    }

    private static void saveRule(int ruleId, String value) {
        String suffix = decodeString(new byte[]{}, 91) + ruleId;
        ConfigFileReader.putString(decodeString(new byte[]{}, 5), decryptString(new byte[]{}, 5) + suffix, value);
    }

    // True only when the text contains every keyword of a non-empty list.
    private static boolean containsAll(String ignore, List<String> list) {
        boolean result = false;

        if (null == list || list.isEmpty()) return result;
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            String keyword = (String) iterator.next();
            // The check is substring-based, so a keyword matches anywhere inside the text, for
            // example "Hook" matches "a.b.HookManager".
            if (!ignore.contains(keyword)) return result;
        }

        return true;
    }

    private static boolean classExists(String className) {
        try {
            // forName with one argument also runs the class's static initializers. Only Exception
            // is caught, so errors such as LinkageError propagate.
            Class.forName(className);
            return true;
        } catch (Exception ignore) {
            return false;
        }
    }

    // An entry may list several alternative class names joined by a separator.
    private static String[] splitClassNames(String entry) {
        // Without the separator, the entry is returned as a single-element array.
        return entry.contains(decryptString(new byte[]{}, 171)) ? entry.split(decodeString(new byte[]{}, 217)) : new String[]{entry};
    }
}
