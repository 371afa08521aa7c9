package app.monitor.base.common.service.attribution;

import app.sdk.core.base.report.callback.ActivityHolder;

/** The attribution service that sdk.attribution.impl.AttributionServiceImpl implements: it takes the attribution result listener. */
public interface ConfigCallback {
    void setAttributionListener(ActivityHolder listener);
}
