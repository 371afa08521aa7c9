package com.res.icon;

import vendor.ui.icon.base.BaseIconProvider;

import com.mqa.jdsjzh.R;

/** An icon provider registered by name beside its drawable (R.drawable.ydg) in LocationPlugin's icon map. */
public final class IconResource extends BaseIconProvider {
    @Override
    public int getIconRes() {
        return R.drawable.ydg;
    }
}
