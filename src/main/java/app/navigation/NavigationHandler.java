package app.navigation;

import androidx.annotation.NonNull;

/**
 * 导航请求处理接口。
 */
public interface NavigationHandler {

    /**
     * 执行导航请求。
     *
     * @param request 导航请求对象
     */
    void onNavigate(@NonNull MediaRequest request);


    /**
     * 完成回调接口
     */
    public interface Callback2 {
        /**
         * 完成回调
         */
        void onFinished();
    }

}
