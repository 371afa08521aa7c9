/*
 * Forwards the result of a plugin's onActivityCallback request, started by LoginWithTypeRunnable,
 * to CallbackBridge.onLoginResult as a string map tagged with the runnable's agent type.
 */
package app.callback;

import com.mibevo.CallbackBridge;

import java.util.HashMap;

public class LoginWithTypeCallback implements ResultCallback {

    public final LoginWithTypeRunnable paramr;

    public LoginWithTypeCallback(LoginWithTypeRunnable paramr) {
        this.paramr = paramr;
    }

    @Override
    public void onResult(ResultInfo paramResultInfo) {
        HashMap loginResult = new HashMap<String, String>();
        paramResultInfo.addToMap(loginResult);
        CallbackBridge.onLoginResult(paramr.agentType, loginResult);
    }
}
