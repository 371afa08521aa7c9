package app.work.scheduler;

import kotlin.coroutines.Continuation;

public interface SettingsGate {

    /**
     * 当前是否开启。
     */
    boolean isEnabled();

    /**
     * 挂起函数，返回 Boolean 结果。
     */
    Object awaitEnabled(Continuation<? super Boolean> continuation);

    /** 根据是否开启返回对应模式常量 */
    int resolveMode(boolean enabled);

    /** 根据模式返回延迟时长 */
    long getDelay(int mode);

    /** 设置开关值 */
    void setEnabled(boolean enabled);

    /**
     * 日志 tag。
     */
    String getTag();

}
