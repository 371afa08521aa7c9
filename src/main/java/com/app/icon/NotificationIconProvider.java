/*
 * Returns one fixed drawable resource as the icon for IconProvider.
 */
package com.app.icon;

import framework.res.core.icon.IconProvider;

import com.mqa.jdsjzh.R;

public final class NotificationIconProvider extends IconProvider {

    @Override
    public int getIconRes() {
        return R.drawable.u4g;
    }
}
