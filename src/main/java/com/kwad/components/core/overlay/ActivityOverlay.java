package com.kwad.components.core.overlay;

import app.util.codec.StringDecryptKt;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.kwad.sdk.core.lifecycle.ActivityLifecycleAdapter;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleListener;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleManager;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.context.ContextUtils2;
import com.u.boh.StringDecoder;

import java.lang.ref.WeakReference;

/**
 * Lays a full-size OverlayView over the content area of the current activity and removes it on
 * request or when that activity is destroyed. show picks the window from setWindow, or else the
 * activity's own, adds the view under android.R.id.content and registers a lifecycle listener.
 * releaseView, reached through release or the destroy callback, notifies the listener, removes the
 * view and unregisters. The window reference is static, so one window set by setWindow serves
 * every instance until clearWindow. The activity and window are held only weakly.
 */
public final class ActivityOverlay implements OverlayController {
    // activity 的 window，用于将 rootview 添加上去。
    private static WeakReference<Window> windowRef;
    // 持有一个 activity 的弱引用。
    private WeakReference<Activity> activityRef;
    // 视图的根（与 rootview 相同）。
    private ViewGroup rootView;
    // 内容区域
    private OverlayView container;
    // 是否已经被release
    private boolean released;
    // 展示与销毁时的通知listener。
    private OverlayListener listener;
    // 监听 activity 销毁
    private final ActivityLifecycleListener<Activity> activityListener = new ActivityLifecycleAdapter() {
        @Override
        public final void onDestroyed(Object o) {
            // The generic callback is routed to onActivityDestroyed by casting the object to
            // Activity.
            onActivityDestroyed((Activity) o);
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
            super.onActivityDestroyed(activity);
            // activityRef is set in show before the listener is registered; once the activity is
            // collected, get() returns null and never matches.
            if (activity.equals(activityRef.get())) {
                // 接收到了 destroy 消息，并且是我关注的 activity，执行 release。
                releaseView();
            }
        }
    };

    private void releaseView() {
        // The flag makes release and the destroy callback act only once between them, so the
        // listener hears about dismissal once.
        if (released) {
            return;
        }

        released = true;
        // Notified before the view is removed; this is the listener passed to the most recent
        // show.
        listener.onOverlayDismissed();

        if (rootView != null && container != null) {
            rootView.removeView(container);
        }
        ActivityLifecycleManager.getInstance().unregisterListener(activityListener);
    }

    /**
     * 将该界面销毁。
     */
    @Override
    public void release() {
        releaseView();
    }

    public static void setWindow(Window window) {
        // Replaces any earlier window for all instances.
        windowRef = new WeakReference<>(window);
    }

    public static void clearWindow() {
        if (windowRef != null) {
            windowRef.clear();
        }

        windowRef = null;
    }

    /**
     * 展现一个浮层。
     *
     * @return 成功添加并展示上返回true，否则返回 false。
     */
    @SuppressWarnings("ConstantConditions")
    public boolean show(AdTemplate adTemplate, OverlayListener overlayShowListener) {
        try {
            listener = overlayShowListener;
            Activity activity = ActivityLifecycleManager.getInstance().getCurrentActivity();
            if ((activity == null) || activity.isFinishing()) {

                Logger2.d(StringDecryptKt.decryptString(new byte[]{}, 127),
                        StringDecoder.decryptString(new byte[]{}, 142) + activity);
                return false;
            }

            // If the weakly held window was collected, get() returns null; the resulting exception
            // is caught below and show returns false.
            Window window = windowRef == null ? activity.getWindow() : windowRef.get();
            View view = window.getDecorView().findViewById(android.R.id.content);
            if (!(view instanceof ViewGroup)) {
                // content 不是 ViewGroup，不做任何处理。
                return false;
            }

            activityRef = new WeakReference<>(activity);
            // 创建 UI
            Context wrappedActivity = ContextUtils2.wrapContextIfNeed(activity);
            container = new OverlayView(wrappedActivity, adTemplate, this);
            // 监听 activity 销毁结果
            ActivityLifecycleManager.getInstance().registerListener(activityListener);
            rootView = (ViewGroup) view;
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // MATCH_PARENT in both directions makes the overlay cover the whole content area.
            rootView.addView(container, lp);
            // Called only after the view is added; any failure before this lands in the catch and
            // returns false without it.
            overlayShowListener.onOverlayShown();
            return true;
        } catch (Throwable e) {
            Logger2.d(StringDecryptKt.decryptString(new byte[]{}, 248),
                    StringDecryptKt.decryptString(new byte[]{}, 23) + e);
            Logger2.printStackTrace(e);
        }
        return false;
    }
}
