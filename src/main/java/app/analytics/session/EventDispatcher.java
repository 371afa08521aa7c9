/*
 * Schedules EventStore uploads. start creates one background scheduler, which makes its first
 * upload 60 seconds later and repeats from then on. flush uploads at once on the calling thread.
 */
package app.analytics.session;

import sdk.analytics.core.module.storage.EventStore;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Uploads the event queue every UPLOAD_INTERVAL_SECONDS once started, and at once on flush. */
public class EventDispatcher {

    public static final long UPLOAD_INTERVAL_SECONDS = 60;

    private static EventDispatcher instance;

    private ScheduledExecutorService timer;

    public static synchronized EventDispatcher getInstance() {
        if (instance == null) {
            instance = new EventDispatcher();
        }
        return instance;
    }

    public synchronized void start() {
        // A later start returns here, so repeated calls never create a second timer.
        if (timer != null) {
            return;
        }
        timer = Executors.newSingleThreadScheduledExecutor();
        // With a fixed delay, the 60 s wait is counted from the end of each upload, so a slow
        // upload pushes back the next one instead of overlapping it.
        timer.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                EventStore.getInstance().upload();
            }
        }, UPLOAD_INTERVAL_SECONDS, UPLOAD_INTERVAL_SECONDS, TimeUnit.SECONDS);
    }

    public void flush() {
        EventStore.getInstance().upload();
    }
}
