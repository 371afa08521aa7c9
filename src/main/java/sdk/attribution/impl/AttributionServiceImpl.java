/*
 * Implements ConfigCallback by handing the given ActivityHolder to SolarEngineAnalytics, which
 * registers it as the listener for attribution results.
 */
package sdk.attribution.impl;

import app.monitor.base.common.service.attribution.ConfigCallback;
import app.sdk.core.base.report.callback.ActivityHolder;

import com.bridemex.SolarEngineAnalytics;
import com.razerdp.annotations.modules.ServiceImpl;

@ServiceImpl
public class AttributionServiceImpl implements ConfigCallback {
    @Override
    public void setAttributionListener(ActivityHolder listener) {
        SolarEngineAnalytics.setSolarAttributionResultListener(listener);
    }

}
