package com.mibevo;

import java.util.HashMap;

/**
 * Hands the social sign-in, user-info and permission results of app.callback.SocialManager's agents to the native host
 * (JNI; its library is not in the tree).
 */
public final class CallbackBridge {

    private CallbackBridge() {
    }

    public static native void onLoginResult(int agentType, HashMap<String, String> result);

    public static native void onUserInfoResult(int agentType, HashMap<String, String> result);

    public static native void onPermissionResult(HashMap<String, String> result);
}
