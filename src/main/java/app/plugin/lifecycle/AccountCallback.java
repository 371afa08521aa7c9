/*
 * Account contract: change notice, credential login, a String lookup from two tokens, and clearing
 * a named target.
 */
package app.plugin.lifecycle;

import app.plugin.sdk.core.bridge.model.AccountInfo;

public interface AccountCallback {
    void onAccountChanged(AccountInfo account);

    void onLogin(String username, String password);

    String getAccount(String authToken, String refreshToken);

    void onClear(String clearTarget);
}
