package app.cover.load;

/**
 * What the ad hub refreshes when a network starts: the session state, and the ad config this
 * package holds (the bid ratio of {@link AdConfigHelper}).
 */
public final class RemoteConfig {
    private static long sessionStart;

    private RemoteConfig() {
    }

    /** Starts a new ad session now. */
    public static void refreshSession() {
        sessionStart = System.currentTimeMillis();
    }

    /** Reads the ad config again. */
    public static void refreshConfig() {
        AdConfigHelper.initialize();
    }
}
