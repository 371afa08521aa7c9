// Stand-in for the Kuaishou device-fingerprint library's callback (egid and device id, or an error).
package com.yxcorp.kuaishou.addfp;

public interface ResponseDfpCallback {
    void onSuccess(String egid, String did);

    void onFailed(int code, String message);
}
