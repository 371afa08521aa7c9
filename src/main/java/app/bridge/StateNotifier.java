/*
 * Keeps one lazily created StateNotifier that passes a boolean foreground flag to a single
 * Listener; setListener replaces any earlier listener.
 */
package app.bridge;

import com.u.boh.StringDecoder;

public class StateNotifier {

    private static StateNotifier instance;
    private final String label = StringDecoder.decode(new byte[]{67, 54, 70, 61, 80, 23, 72, -126, -52, -63, -108, 104, 82}, 194);
    private Listener listener = null;

    public static StateNotifier getInstance() {
        if (instance == null) {
            instance = new StateNotifier();
        }
        return instance;
    }

    private StateNotifier() {
    }

    public interface Listener {
        void onStateChanged(boolean state);
    }

    public void setListener(Listener listener) {
        this.listener = listener;

    }

    /**
     * listener starts null and is called directly, so a listener must be set before this runs.
     */
    public void notifyState(boolean isInForeground) {

        listener.onStateChanged(isInForeground);
    }

}
