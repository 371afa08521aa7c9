/*
 * Declares the hooks a module implements to be set up against the Application: attach, context or
 * SDK initialization with a debug flag, app start, and a priority that can be read or applied.
 */
package app.ads.api.lifecycle;

import android.app.Application;
import android.content.Context;

/**
 * 模块初始化器接口
 */
public interface ModuleInitializer {

    void onAttach(Application application);

    /** 带 Context 的初始化 */
    void initWithContext(Application application, Context context, boolean debug);

    /** 初始化 SDK */
    void initSdk(Application application, boolean debug);

    void onAppStart(Application application);

    /** 初始化优先级 */
    int getPriority();

    /** 将给定的优先级应用到本实例 */
    void applyPriority(Application application, int priority);
}
