// Stand-in for the JPush SDK's scenario module (JScenarios): with no push server no scenario ever
// arrives, so the app's callback is never called.
package cn.jpush.android.scenarios.api;

import android.content.Context;

public class JScenarios {

    public static void setCallBack(Context context, JCallBack callback) {
    }

    public static void init(Context context) {
    }

    public static class JCallBack {

        public void onFenceIdInfo(Context context, int code, String onSceneId, String content, FenceIdInfo extra) {
        }

        public void onScenarios(Context context, Scenarios data, int resultCode, String message) {
        }

        public static class FenceIdInfo {
        }

        public static class Scenarios {
        }
    }
}
