/*
 * Routes a resolved navigation target to one of four launch paths, chosen by the candidate's
 * numeric nav type: start an Activity, build a Fragment, build a View, or invoke a target
 * callback. navigate is the entry point, and the other public methods can also be called directly.
 * Each path fills in the shared FragmentRequest (target class, fragment, view or started flag). It
 * then either hands the request to ActivityHolder.onNavigated, when the candidate tracks results
 * and a callback exists, or closes it through RequestGroup.handleResult with a path-specific
 * result string.
 */
package app.navigation;

import app.support.Logger2;
import app.support.ThreadUtils;
import app.util.codec.StringDecryptKt;
import com.u.boh.StringDecoder;
import app.inject.binding.ResolveCandidate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * 导航分发器
 * <p>
 * 负责根据解析出的 {@link ResolveCandidate} 信息，
 * 通过不同的方式（Activity / Fragment / View / Callback）启动目标界面。
 */
public class NavDispatcher {

    /**
     * 回调方式导航
     */
    public static void runWithCallback(
            MediaRequest request,
            ResolveCandidate candidate,
            FragmentRequest fragmentRequest,
            ActivityResultCallback callback) {

        /** 获取目标回调 */
        TargetCallback targetCallback = candidate.getTargetCallback();

        /** 若无直接回调，尝试通过 Initializer 初始化 */
        if (targetCallback == null) {
            // The initializer gets a null argument here and its result is cast directly, so an
            // initializer that returns something other than a TargetCallback throws
            // ClassCastException instead of falling through to the no-callback branch.
            targetCallback = candidate.getInitializer() != null
                    ? (TargetCallback) candidate.getInitializer().initialize(null)
                    : null;
        }

        /** 供回调线程使用的最终引用 */
        TargetCallback resolvedCallback = targetCallback;

        // Only a resolved callback is scheduled through the candidate's thread policy; the failure
        // result below is reported at once on the caller's thread.
        if (resolvedCallback != null) {

            /** 在指定线程策略下执行回调 */
            ThreadUtils.runWithPolicy(
                    candidate.getPolicy(),
                    () -> {

                        /** 调试日志 */
                        if (candidate.shouldTrack()) {
                            // The warning is logged only when the candidate tracks results, which
                            // is the same condition that decides below whether the request is
                            // handed to ActivityHolder.
                            Logger2.getInstance().warn(
                                    StringDecoder.decode(new byte[]{}, 176),
                                    request.getRequestKey()
                            );
                        }

                        /** 执行回调 */
                        resolvedCallback.onTarget(request, fragmentRequest);

                        /** 根据策略决定是否需要监听结果 */
                        if (candidate.shouldTrack() && callback != null) {
                            // Tracking needs both shouldTrack() and a non-null callback; with
                            // either missing, the request is closed immediately with a result
                            // instead of waiting.
                            ActivityHolder.onNavigated(request, fragmentRequest);
                        } else {
                            // Runs after onTarget returns, so the result is reported only once the
                            // target callback has completed on the policy thread.
                            RequestGroup.handleResult(
                                    request,
                                    StringDecryptKt.decryptString(
                                            new byte[]{},
                                            42
                                    )
                            );
                        }
                    }
            );

        } else {
            /** 无可用回调 */
            RequestGroup.handleResult(
                    request,
                    StringDecryptKt.decryptString(
                            new byte[]{},
                            240
                    )
            );
        }
    }

    /**
     * 导航入口分发
     * 根据导航类型选择具体导航方式
     */
    public static void navigate(
            MediaRequest request,
            ResolveCandidate candidate,
            FragmentRequest fragmentRequest,
            ActivityResultCallback callback) {

        /** 调试日志 */
        Logger2.getInstance().debug(
                StringDecryptKt.decryptString(
                        new byte[]{},
                        177
                ),
                request.getRequestKey(),
                candidate.getDestination()
        );

        // Only the values 1 to 4 are handled.
        switch (candidate.getNavType()) {

            // Type 1 is the only path that receives the callback besides type 4, because only
            // these two can hand the request to ActivityHolder.
            case 1:
                /** 启动 Activity */
                startActivity(request, candidate, fragmentRequest, callback);
                break;

            // Fragment and View paths ignore the callback and always close the request themselves.
            case 2:
                /** 加载 Fragment */
                navigateToFragment(request, candidate, fragmentRequest);
                break;

            case 3:
                /** 创建 View */
                navigateToView(request, candidate, fragmentRequest);
                break;

            case 4:
                /** 通过回调方式执行 */
                runWithCallback(request, candidate, fragmentRequest, callback);
                break;

            // An unknown type logs the debug line above but calls neither handleResult nor
            // onNavigated, so the request receives no result from this class.
            default:
                /** 不支持的导航类型 */
                break;
        }
    }

    /**
     * 导航到 Fragment 页面
     */
    public static void navigateToFragment(
            MediaRequest request,
            ResolveCandidate candidate,
            FragmentRequest fragmentRequest) {

        /** 记录 Fragment 目标类 */
        fragmentRequest.target = candidate.getTargetClass();

        /**
         * 是否需要自动初始化 Fragment
         */
        if (request.getArguments().getBoolean(
                StringDecoder.decode(new byte[]{}, 42),
                true)) {

            /** 使用 Initializer 初始化 Fragment 实例 */
            Object instance = candidate.getInitializer() != null
                    ? candidate.getInitializer().initialize(null)
                    : null;

            // A null or non-Fragment instance is silently ignored, leaving
            // fragmentRequest.fragment untouched while the target class is still recorded.
            if (instance instanceof Fragment) {
                // The Fragment gets the request's own arguments Bundle, so the auto-init flag read
                // above is also visible inside the fragment.
                fragmentRequest.fragment = (Fragment) instance;

                /** 透传参数 */
                fragmentRequest.fragment.setArguments(request.getArguments());
            }
        }

        /** 标记结果 */
        RequestGroup.handleResult(
                request,
                StringDecryptKt.decryptString(
                        new byte[]{},
                        102
                )
        );
    }

    /**
     * 导航到 View
     */
    public static void navigateToView(
            MediaRequest request,
            ResolveCandidate candidate,
            FragmentRequest fragmentRequest) {

        /** 设置目标 View 类 */
        fragmentRequest.target = candidate.getTargetClass();

        /**
         * 是否自动初始化 View
         */
        if (request.getArguments().getBoolean(
                StringDecoder.decode(new byte[]{}, 20),
                true)) {

            // Unlike the Fragment path, the View initializer receives the request's Context, since
            // a View cannot be built without one.
            Object instance = candidate.getInitializer() != null
                    ? candidate.getInitializer().initialize(request.getContext())
                    : null;

            // As with fragments, a non-View result leaves fragmentRequest.view unchanged.
            if (instance instanceof View) {
                fragmentRequest.view = (View) instance;

                /** 参数透传 */
                fragmentRequest.view.setTag(request.getArguments());
            }
        }

        // The result is reported whether or not a View was created, so callers must check
        // fragmentRequest.view themselves.
        RequestGroup.handleResult(
                request,
                StringDecryptKt.decryptString(
                        new byte[]{},
                        176
                )
        );
    }

    /**
     * 启动 Activity
     */
    private static void startActivity(
            MediaRequest request,
            ResolveCandidate candidate,
            FragmentRequest fragmentRequest,
            ActivityResultCallback callback) {

        /** 当前上下文 */
        Context context = request.getContext();

        /** 是否自定义 Intent */
        Intent intent = candidate.getIntent();

        // A candidate-supplied Intent is used as is; the class is only set on Intents created
        // here.
        if (intent == null) {
            intent = new Intent();

            // A Class reference takes precedence; the class-name string is used only when
            // getTargetClass() returns null.
            Class<?> targetClass = candidate.getTargetClass();
            if (targetClass != null) {
                /** 优先使用 Class 跳转 */
                intent.setClass(context, targetClass);
            } else {
                /** 兜底使用类名字符串跳转 */
                intent.setClassName(context, candidate.getClassName());
            }
        }

        /** 设置 Flags（仅当明确指定） */
        if (request.getArguments().containsKey(
                StringDecryptKt.decryptString(
                        new byte[]{},
                        160
                ))) {
            // setFlags replaces any flags already on the Intent, including those of a
            // candidate-supplied one; NEW_TASK is added after this so it survives.
            intent.setFlags(request.getInt(
                    StringDecoder.decode(new byte[]{}, 76)
            ));
        }

        // This single check drives three decisions below: adding NEW_TASK, which launch branches
        // may use startActivityForResult, and whether transition animations apply.
        boolean inActivity = context instanceof Activity;

        // Starting an Activity from a non-Activity Context such as an Application is rejected by
        // Android unless FLAG_ACTIVITY_NEW_TASK is set.
        if (!inActivity) {
            /** 非 Activity Context 必须添加 NEW_TASK flag */
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        /** 写入 requestKey */
        intent.putExtra(
                StringDecryptKt.decryptString(
                        new byte[]{},
                        85
                ),
                request.getRequestKey()
        );

        /** 透传参数 */
        intent.putExtras(request.getArguments());

        /** 是否需要 Activity Result */
        boolean needResult = request.getArguments().containsKey(
                StringDecryptKt.decryptString(
                        new byte[]{},
                        119
                )
        );

        // When no result is requested, the code falls back to 1 << 10, which is 1024; that value
        // is used only by the adapter branch below.
        int requestCode;

        if (needResult) {
            /** 从参数中读取请求码 */
            requestCode = request.getInt(
                    StringDecoder.decode(new byte[]{}, 76)
            );
        } else {
            /** 默认请求码 */
            requestCode = 1 << 10;
        }

        // The branches are tried in order, so a launcher on the request wins even when the
        // callback is an adapter or a result was requested.
        ActivityResultLauncher<Intent> launcher = request.launcher;

        /** 1. ActivityResultLauncher */
        if (launcher != null) {
            // The launcher path ignores requestCode; results come back through whatever was
            // registered with the launcher.
            launcher.launch(intent);
        }

        /** 2. 结果回调适配器 */
        else if (inActivity
                && callback instanceof ActivityResultCallback.ActivityResultCallbackAdapter) {

            // This branch is taken even without the result key, in which case it passes the
            // default request code 1024.
            AdLiveResult.startActivityForResult(
                    (Activity) context,
                    intent,
                    requestCode,
                    (ActivityResultCallback.ActivityResultCallbackAdapter) callback
            );
        }

        /** 3. Activity + needResult */
        else if (inActivity && needResult) {
            // The options Bundle is read back out of the Intent's own extras, which were filled
            // from the request arguments above.
            ActivityCompat.startActivityForResult(
                    (Activity) context,
                    intent,
                    requestCode,
                    intent.getBundleExtra(
                            StringDecoder.decode(new byte[]{}, 116)
                    )
            );
        }

        /** 4. 普通跳转（默认） */
        else {
            // Reached for non-Activity contexts and for Activities that need no result and have no
            // launcher or adapter.
            ContextCompat.startActivity(
                    context,
                    intent,
                    intent.getBundleExtra(
                            StringDecryptKt.decryptString(
                                    new byte[]{},
                                    255
                            )
                    )
            );
        }

        /** 动画设置（仅 Activity 生效） */
        int[] animations = request.getIntArray(
                StringDecryptKt.decryptString(
                        new byte[]{},
                        76
                )
        );

        // Animations apply only to an Activity context and only when exactly two values are given,
        // an enter and an exit resource; any other length is ignored.
        if (inActivity && animations != null && animations.length == 2) {
            ((Activity) context).overridePendingTransition(
                    animations[0], animations[1]
            );
        }

        /** 标记 Activity 已启动 */
        fragmentRequest.started = true;

        /** 根据策略决定是否监听结果 */
        if (candidate.shouldTrack() && callback != null) {
            // started is set before this point, so a tracked request is handed over already marked
            // as launched.
            Logger2.getInstance().warn(
                    StringDecryptKt.decryptString(
                            new byte[]{},
                            24
                    ),
                    request.getRequestKey()
            );
            ActivityHolder.onNavigated(request, fragmentRequest);
        } else {
            // Untracked launches are closed right after startActivity, without waiting for the
            // started Activity to return.
            RequestGroup.handleResult(
                    request,
                    StringDecoder.decode(new byte[]{}, 99)
            );
        }
    }
}
