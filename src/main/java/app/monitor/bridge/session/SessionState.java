/*
 * Holds one lazily created instance whose public startTime field stays 0 until a caller assigns
 * it.
 */
package app.monitor.bridge.session;

public class SessionState {
    private static SessionState instance;

    public long startTime = 0;

    public static SessionState getInstance() {
        if (instance == null) {
            instance = new SessionState();
        }
        return instance;
    }
}
