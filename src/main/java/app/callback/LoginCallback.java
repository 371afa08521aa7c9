/*
 * Receives the outcome of a plugin's execute call started by LoginRunnable and forwards it to
 * CallbackBridge.onLoginResult as a string map, keyed by the runnable's agent type.
 */
package app.callback;

import com.mibevo.CallbackBridge;

import java.util.HashMap;

public class LoginCallback implements ResultCallback {

    public final LoginRunnable paramq;

    public LoginCallback(LoginRunnable paramq) {
        this.paramq = paramq;
    }

    @Override
    public void onResult(ResultInfo paramResultInfo) {
        HashMap loginResult = new HashMap<String, String>();
        paramResultInfo.addToMap(loginResult);
        CallbackBridge.onLoginResult(paramq.agentType, loginResult);
    }
}
