/*
 * Builds a ping request on a background thread by turning each map entry into a query parameter on
 * a fixed endpoint URL, then sends the result through AdErrorCode.sendPing.
 */
package ads.ping;

import android.net.Uri;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.Map;

public final class PingRequestThread extends Thread {
    public final Map params;

    public PingRequestThread(AdvertisingIdClient client, Map params) {
        this.params = params;
    }

    @Override
    public final void run() {
        Map params = this.params;
        String url = "https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps";
        Uri.Builder builder = Uri.parse(url).buildUpon();
        // Keys and values are cast to String, so any non-String entry throws ClassCastException
        // and no ping is sent.
        for (Object o : params.keySet()) {
            String key = (String) o;
            String val = (String) params.get(key);
            builder.appendQueryParameter(key, val);
        }

        AdErrorCode.sendPing(builder.build().toString());
    }
}
