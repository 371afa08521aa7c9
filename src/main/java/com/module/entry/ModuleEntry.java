package com.module.entry;

import vendor.ui.icon.base.BaseIconProvider;

import com.mqa.jdsjzh.R;

/** An icon provider registered by name beside its drawable (R.drawable.p9w) in LocationPlugin's icon map. */
public final class ModuleEntry extends BaseIconProvider {
    @Override
    public int getIconRes() {
        return R.drawable.p9w;
    }
}
