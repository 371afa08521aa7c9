/*
 * Converts the result of a plugin's login call, started by UpdateUserInfoRunnable when its code is
 * 0, into a string map for CallbackBridge.onUserInfoResult.
 */
package app.callback;

import com.mibevo.CallbackBridge;

import java.util.HashMap;

public class UpdateUserInfoCallback implements ResultCallback {

    public final UpdateUserInfoRunnable paramr;

    public UpdateUserInfoCallback(UpdateUserInfoRunnable paramr) {
        this.paramr = paramr;
    }

    @Override
    public void onResult(ResultInfo paramResultInfo) {

        HashMap loginResult = new HashMap<String, String>();
        paramResultInfo.addToMap(loginResult);
        CallbackBridge.onUserInfoResult(paramr.agentType, loginResult);
    }
}
