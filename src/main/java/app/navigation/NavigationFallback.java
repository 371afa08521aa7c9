package app.navigation;

import app.util.codec.StringDecryptKt;

/**
 * 导航兜底处理类
 * <p>
 * 通过该类统一上报错误结果。
 */
public class NavigationFallback {

    /**
     * 上报导航失败结果
     *
     * @param request 导航请求对象
     */
    public static void reportError(MediaRequest request) {
        RequestGroup.handleResult(request, StringDecryptKt.decryptString(new byte[]{}, 38));
    }

}
