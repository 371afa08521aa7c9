/*
 * Overrides getIconRes so the base icon provider receives one fixed drawable resource.
 */
package com.c.ffi;

import vendor.ui.icon.base.BaseIconProvider;

import com.mqa.jdsjzh.R;

public final class IconResourceProvider extends BaseIconProvider {
    @Override
    public int getIconRes() {
        return R.drawable.nv2;
    }
}
