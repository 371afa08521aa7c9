package com.component.entry;

import vendor.ui.icon.base.BaseIconProvider;

import com.mqa.jdsjzh.R;

/** An icon provider registered by name beside its drawable (R.drawable.re5) in LocationPlugin's icon map. */
public final class ComponentEntry extends BaseIconProvider {
    @Override
    public int getIconRes() {
        return R.drawable.re5;
    }
}
