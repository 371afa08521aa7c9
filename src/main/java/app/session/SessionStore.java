/*
 * Holds process-wide in-memory state as static fields: LiveData for a pending date, a default date
 * and the page configuration, plus a token list. The default date is set once at class load from
 * Calendar.getInstance(). The instance getters on INSTANCE return the same static objects, so both
 * access paths share one value.
 */
package app.session;

import androidx.lifecycle.MutableLiveData;

import app.almanac.model.SolarDate;
import app.model.page.PageConfig;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

/**
 * 会话内存态：日期与页面配置的 LiveData。
 */
public final class SessionStore {

    public static final SessionStore INSTANCE = new SessionStore();

    public static final ArrayList<String> tokens = CollectionsKt.arrayListOf(new String[]{});

    /**
     * Holds no value until something sets it, so observers receive nothing before then.
     */
    public static final MutableLiveData<SolarDate> pendingConfig = new MutableLiveData<>();

    /** 默认日期，类加载时初始化。 */
    public static final MutableLiveData<SolarDate> defaultConfig = new MutableLiveData<>();

    /** 页面配置。 */
    public static final MutableLiveData<PageConfig> pageState = new MutableLiveData<>();

    static {
        // setValue is used here, so the class must first load on the main thread.
        defaultConfig.setValue(SolarDate.Companion.fromCalendar(java.util.Calendar.getInstance()));
    }

    public MutableLiveData<SolarDate> getPendingConfig() {
        return pendingConfig;
    }

    public MutableLiveData<SolarDate> getDefaultConfig() {
        return defaultConfig;
    }

    public MutableLiveData<PageConfig> getPageState() {
        return pageState;
    }

    /** 从 tokens 中随机取一个。 The hidden token list ships empty; then there is none (null). */
    public static String randomToken() {
        return CollectionsKt.randomOrNull(tokens, Random.Default);
    }
}
