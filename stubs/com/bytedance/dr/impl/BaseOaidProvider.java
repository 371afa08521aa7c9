// Stand-in for the ByteDance AppLog SDK's BaseOaidProvider: an OAID reader that asks a vendor's id
// service. It is supported when the vendor's package is installed; it binds the subclass's intent and
// reads the id through the subclass's converter (written as createConverter or createCallback).
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;

import com.bytedance.bdtracker.PackageUtils;
import com.bytedance.bdtracker.ServiceTask;
import com.bytedance.dr.OaidApi;

public abstract class BaseOaidProvider<S> implements OaidApi {
    private final String packageName;

    protected BaseOaidProvider(String packageName) {
        this.packageName = packageName;
    }

    public abstract Intent createIntent(Context context);

    public ServiceTask.Converter<S, String> createConverter() {
        return createCallback();
    }

    public ServiceTask.Converter<S, String> createCallback() {
        return null;
    }

    @Override
    public boolean support(Context context) {
        return context != null && PackageUtils.isPackageInstalled(context, packageName);
    }

    @Override
    public OaidApi.OaidResult getOaid(Context context) {
        OaidApi.OaidResult result = new OaidApi.OaidResult();
        result.oaid = new ServiceTask<>(context, createIntent(context), createConverter()).execute();
        return result;
    }
}
