package app.sdk.core.base.report.callback;

/** Hears that the install attribution is settled (found, failed or done before), as SolarEngineAnalytics reports it. */
public interface ActivityHolder {
    void onFinish();
}
