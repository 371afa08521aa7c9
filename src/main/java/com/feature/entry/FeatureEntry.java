package com.feature.entry;

import vendor.ui.icon.base.BaseIconProvider;

import com.mqa.jdsjzh.R;

/** An icon provider registered by name beside its drawable (R.drawable.j3u) in LocationPlugin's icon map. */
public final class FeatureEntry extends BaseIconProvider {
    @Override
    public int getIconRes() {
        return R.drawable.j3u;
    }
}
