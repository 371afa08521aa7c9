package sdk.attribution.impl;

import app.plugin.lifecycle.ConfigCallback;
import app.monitor.base.common.service.attribution.ActivityHolder;

import com.platform.AttributionBridge;
import com.razerdp.annotations.modules.ServiceImpl;

@ServiceImpl
public class AttributionServiceImpl implements ConfigCallback {
    @Override
    public void setAttributionListener(ActivityHolder listener) {
        AttributionBridge.setSolarAttributionResultListener(listener);
    }

}
