package com.kwad.sdk.components;

import android.content.Context;

/** A component of the SDK: the interface it is registered under, its start with the SDK's context, and its order (lower first). */
public abstract class BaseComponent {
    public abstract Class getComponentsType();

    public abstract void init(Context context);

    public int priority() {
        return 0;
    }
}
