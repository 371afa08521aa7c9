/*
 * Receives outcomes of launching another app or a mini program.
 */
package app.callback;

public interface LaunchCallback {


    void onLaunchAppResult(String orderNo, int resultCode, String errMsg, String extra); // 调起App结果回调

    void onLaunchMiniProgramResult(int resultCode, String errMsg, String extra); // 调起小程序结果回调
}
