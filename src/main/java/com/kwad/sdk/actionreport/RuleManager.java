/*
 * Decides which reported events are recorded, through a single process-wide instance. report
 * validates an event and, before init, queues it; init stores the provider, listener and parsed
 * config, then replays the queue. Each event is matched, on one background thread, against the
 * rules in order. A rule applies when its device filter, its text filter and the process's random
 * sample all pass; the event then takes the rule's ratio and goes to ActionCache. pause and resume
 * only gate new reports.
 */
package com.kwad.sdk.actionreport;

import app.util.codec.StringDecryptKt;

import android.text.TextUtils;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class RuleManager {
    /**
     * Static and set when init throws; from then on, reports made before initialization are
     * dropped instead of queued.
     */
    private static final AtomicBoolean sInitFailed = new AtomicBoolean(false);
    /**
     * Drawn once per process in [0, 1) and shared by all rules, so within a process a given ratio
     * gives the same sampling decision for every event.
     */
    private static final float sSample = new Random().nextFloat();
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    private final AtomicBoolean paused = new AtomicBoolean(false);
    private RuleConfig config;
    private List<ReportEvent> pendingReports;
    private RuleListener listener;
    private RequestConfig provider;

    public RuleManager(byte marker) {
        this();
    }

    private RuleManager() {
    }

    /**
     * Returns the one instance that SingletonHolder creates when it is first loaded.
     */
    public static RuleManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * These static accessors are how the task in dispatchReport reaches the config and the private
     * matcher.
     */
    public static RuleConfig getConfig(RuleManager ruleManager) {
        return ruleManager.config;
    }

    public static Rule findRuleFor(RuleManager ruleManager, RuleConfig ruleConfig, ReportEvent event) {
        return ruleManager.findMatchingRule(ruleConfig, event);
    }

    /**
     * Passes if the filter lists no device ids, or if any listed id equals any of the provider's
     * four identifiers. TextUtils.equals treats two nulls as equal, so a null entry matches a null
     * identifier.
     */
    private boolean checkDeviceIds(Rule.DeviceFilter filter) {
        String androidId = this.provider.getAndroidId();
        String deviceId = this.provider.getDeviceId();
        String imei = this.provider.getImei();
        String oaid = this.provider.getOaid();
        List<String> deviceIds = filter.deviceIds;
        if (RuleUtils.isEmpty(deviceIds)) {
            return true;
        }
        for (String id : deviceIds) {
            if (TextUtils.equals(id, androidId)) {
                return true;
            }
            if (TextUtils.equals(id, deviceId)) {
                return true;
            }
            if (TextUtils.equals(id, imei)) {
                return true;
            }
            if (TextUtils.equals(id, oaid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null for a null or empty string and for JSON that fails to parse. The error only
     * reaches RuleUtils.onError, so init still completes with a null config, and dispatchReport
     * then drops every event.
     */
    private static RuleConfig parseConfig(String json) {
        try {
            if (!TextUtils.isEmpty(json)) {
                JSONObject jsonObject = new JSONObject(json);
                RuleConfig ruleConfig = new RuleConfig();
                ruleConfig.parseJson(jsonObject);
                return ruleConfig;
            }
        } catch (Throwable e) {
            RuleUtils.onError();
        }
        return null;
    }

    /**
     * The list is created lazily on the first early report; as a CopyOnWriteArrayList, it lets
     * flushPending iterate a snapshot.
     */
    private void addPending(ReportEvent event) {
        if (this.pendingReports == null) {
            this.pendingReports = new CopyOnWriteArrayList<>();
        }
        this.pendingReports.add(event);
    }

    /**
     * Passes when the action list is empty or contains the event's subtype exactly.
     */
    private static boolean checkAction(Rule.TextFilter filter, String subType) {
        List<String> list = filter.actions;
        if (RuleUtils.isEmpty(list)) {
            return true;
        }
        for (String action : list) {
            if (TextUtils.equals(subType, action)) {
                return true;
            }
        }
        return false;
    }

    private boolean checkAppId(Rule.DeviceFilter filter) {
        List<String> list = filter.appIds;
        if (RuleUtils.isEmpty(list)) {
            return true;
        }
        for (String appId : list) {
            if (TextUtils.equals(this.provider.getAppId(), appId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Content passes when it contains any keyword as a substring; for example, keyword "pay"
     * matches content "/api/payment".
     */
    private static boolean checkUrl(Rule.TextFilter filter, String content) {
        List<String> list = filter.urlKeywords;
        if (RuleUtils.isEmpty(list)) {
            return true;
        }
        for (String keyword : list) {
            if (content.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only changes the flag that report checks; events already queued or dispatched are
     * unaffected.
     */
    public final synchronized void pause() {
        this.paused.set(true);
    }

    public final synchronized void resume() {
        this.paused.set(false);
    }

    /**
     * After one successful call, later calls return at once. initialized is set before the queue
     * is replayed, so reports arriving after that point go straight to dispatchReport.
     */
    public final void init(String json, RequestConfig provider, RuleListener listener) {
        if (this.initialized.get()) {
            return;
        }
        try {
            new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 51)).append(sSample);
            RuleUtils.onDebug();
            this.provider = provider;
            this.listener = listener;
            this.config = parseConfig(json);
            this.initialized.set(true);
            flushPending();
        } catch (Throwable e) {
            // If the exception happens before initialized is set, init can run again, but this
            // flag is never cleared, so early reports stay unqueued.
            sInitFailed.set(true);
            RuleUtils.onError();
        }
    }

    public final RequestConfig getProvider() {
        return this.provider;
    }

    public final RuleListener getListener() {
        return this.listener;
    }

    public final long getIntervalTime() {
        return this.config.getIntervalTime();
    }

    /**
     * All three strings must be non-empty, otherwise the call does nothing. Every throwable is
     * caught and sent to onError, so callers never see a failure from here.
     */
    public final void report(String type, String subType, String content) {
        try {
            if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(subType) && !TextUtils.isEmpty(content)) {
                if (this.paused.get()) {
                    RuleUtils.onDebug();
                    return;
                }
                // Timestamped here, at report time, even when the event is queued and dispatched
                // later.
                ReportEvent event = ReportEvent.create().withType(type).withSubType(subType).withContent(content);
                if (this.initialized.get()) {
                    dispatchReport(event);
                } else if (!sInitFailed.get()) {
                    RuleUtils.onDebug();
                    addPending(event);
                }
            }
        } catch (Throwable e) {
            RuleUtils.onError();
        }
    }

    /**
     * Does nothing until init has run with a parsed config; then it calls
     * ActionCache.flushPending.
     */
    public final void retryFlush() {
        if (this.initialized.get() && this.config != null) {
            RuleUtils.onDebug();
            ActionCache.flushPending();
        }
    }

    /**
     * Dispatches queued events in arrival order, then drops the list, so any later early report
     * starts a new one.
     */
    private void flushPending() {
        List<ReportEvent> list = this.pendingReports;
        if (list != null) {
            for (ReportEvent event : list) {
                dispatchReport(event);
            }
            this.pendingReports.clear();
            this.pendingReports = null;
        }
    }

    /**
     * Events are dropped without notice when the config has no rules or the provider or listener
     * is null. Matching runs on RuleUtils' single worker thread, so events are matched one at a
     * time in submission order.
     */
    private void dispatchReport(final ReportEvent event) {
        RuleConfig ruleConfig = this.config;
        if (ruleConfig != null && !RuleUtils.isEmpty(ruleConfig.rules) && this.provider != null && this.listener != null) {
            RuleUtils.execute(new Task() {
                @Override
                public final void doTask() {
                    // The config is read again on the worker thread rather than reusing the value
                    // checked above.
                    Rule matchedRule = RuleManager.findRuleFor(RuleManager.this, RuleManager.getConfig(RuleManager.this), event);
                    if (matchedRule == null) {
                        return;
                    }
                    event.withRatio(matchedRule.ratio);
                    // The event carries the matched rule's ratio when cached; a mode of 2 passes
                    // true to addAction.
                    ActionCache.addAction(event, matchedRule.mode == 2);
                }
            });
        }
    }

    /**
     * Rules are tried in list order, and the first that passes wins. For example, with sSample
     * 0.4, a rule of ratio 0.3 is skipped even if its filters pass, and a later rule of ratio 0.5
     * is returned.
     */
    private Rule findMatchingRule(RuleConfig ruleConfig, ReportEvent event) {
        List<Rule> list = ruleConfig.rules;
        if (RuleUtils.isEmpty(list)) {
            return null;
        }
        for (Rule rule : list) {
            if (matchDevice(rule.deviceFilter) && matchFilter(rule.textFilter, event)) {
                double ratio = rule.ratio;
                // the rule applies when this process's random sample falls within its ratio
                if (ratio > 0.0d && sSample <= ratio) {
                    return rule;
                }
            }
        }
        return null;
    }

    /**
     * The first evaluation fixes the result in the filter, so later changes in the provider's app
     * id, SDK version or device ids are not seen for this rule.
     */
    private boolean matchDevice(Rule.DeviceFilter filter) {
        // the device check result is cached in the filter's state
        if (filter.state != Rule.DeviceFilter.STATE_UNKNOWN) {
            return filter.isEnabled();
        }
        // Short-circuits: a failed app id check skips the version and device-id checks.
        filter.setEnabled(checkAppId(filter) && checkSdkVersion(filter) && checkDeviceIds(filter));
        return filter.isEnabled();
    }

    /**
     * Type, subtype and content must all pass, and each empty list passes on its own.
     */
    private boolean matchFilter(Rule.TextFilter filter, ReportEvent event) {
        return checkKey(filter, event.type) && checkAction(filter, event.subType) && checkUrl(filter, event.content);
    }

    private static boolean checkKey(Rule.TextFilter filter, String type) {
        List<String> list = filter.keys;
        if (RuleUtils.isEmpty(list)) {
            return true;
        }
        for (String key : list) {
            if (TextUtils.equals(type, key)) {
                return true;
            }
        }
        return false;
    }

    private boolean checkSdkVersion(Rule.DeviceFilter filter) {
        List<String> list = filter.sdkVersions;
        if (RuleUtils.isEmpty(list)) {
            return true;
        }
        for (String version : list) {
            if (TextUtils.equals(this.provider.getSdkVersion(), version)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Holds the instance, created once during class initialisation.
     */
    public static final class SingletonHolder {
        private static final RuleManager instance = new RuleManager((byte) 0);

        public static RuleManager getInstance() {
            return instance;
        }
    }
}
