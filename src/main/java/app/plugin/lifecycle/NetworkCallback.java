/*
 * Network contract: receive a URL string and connect with a Context.
 */
package app.plugin.lifecycle;

import android.content.Context;

public interface NetworkCallback {
    void onUrl(String urlString);
    void onConnect(Context context);
}
