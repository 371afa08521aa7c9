package com.kwad.sdk.monitor;

import android.text.TextUtils;

import com.kwad.sdk.reflect.ReflectModel;
import com.kwad.sdk.utils.ReflectUtils;

/**
 * Reads the value a monitor rule points at (AdTemplateData.valueRef). A ReflectModel names, by path, a field
 * (or, with args, a method) of its parent's value, or, without a parent, a static member of the class named by key.
 */
public final class ReportDispatcher {

    private static final ReportDispatcher INSTANCE = new ReportDispatcher();

    private ReportDispatcher() {
    }

    public static ReportDispatcher getInstance() {
        return INSTANCE;
    }

    public String getValue(ReflectModel model) {
        Object value = resolve(model);
        return value == null ? "" : String.valueOf(value);
    }

    private static Object resolve(ReflectModel model) {
        if (model == null || model.isEmpty()) {
            return null;
        }
        Object owner = model.parent == null || model.parent.isEmpty() ? ReflectUtils.forName(model.key) : resolve(model.parent);
        if (owner == null || TextUtils.isEmpty(model.path)) {
            return owner;
        }
        if (model.args != null && !model.args.isEmpty()) {
            Object[] args = model.args.getValues();
            return ReflectUtils.callMethod(owner, model.path, args == null ? new Object[0] : args);
        }
        return owner instanceof Class ? ReflectUtils.getStaticValue(((Class<?>) owner).getName(), model.path) : ReflectUtils.getField(owner, model.path);
    }
}
