/*
 * Runs a watchdog thread that starts itself on construction and waits on a one-count latch for up
 * to timeoutMillis. If the latch is not counted down in time, or the wait is interrupted, it calls
 * a method on the client and records that in reported. The client is held weakly, so the watchdog
 * does not keep it alive.
 */
package ads.ping;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class AdIdTimeoutThread extends Thread {
    public final WeakReference<AdvertisingIdClient> clientRef;
    public final long timeoutMillis;
    public final CountDownLatch latch;
    /**
     * Becomes true only when the timeout path finds the client still reachable.
     */
    public boolean reported;

    public AdIdTimeoutThread(AdvertisingIdClient client, long timeoutMillis) {
        this.clientRef = new WeakReference<>(client);
        this.timeoutMillis = timeoutMillis;
        this.latch = new CountDownLatch(1);
        this.reported = false;
        // Because the thread starts inside the constructor, counting the latch down before the
        // timeout is the only way to skip onTimeout.
        start();
    }

    public final void onTimeout() {
        AdvertisingIdClient client = clientRef.get();
        // If the client has already been garbage collected, nothing is called and reported stays
        // false.
        if (client != null) {
            client.oOoOOOO0();
            reported = true;
        }
    }

    @Override
    public final void run() {
        try {
            if (!latch.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
                onTimeout();
            }
        } catch (InterruptedException e) {
            onTimeout();
        }
    }
}
