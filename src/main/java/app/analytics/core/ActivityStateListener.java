package app.analytics.core;

/** Hears the app page's start, resume, pause and stop, as ChannelManager hands them on. */
public interface ActivityStateListener {
    void onActivityStart();

    void onActivityResume();

    void onActivityPause();

    void onActivityStop();
}
