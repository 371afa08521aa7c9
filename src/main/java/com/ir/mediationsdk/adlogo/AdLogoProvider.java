/*
 * Supplies the drawable resource id that the base logo provider shows for these ads.
 */
package com.ir.mediationsdk.adlogo;

import app.ui.widget.logo.BaseLogoProvider;

import com.app.main.R;

public final class AdLogoProvider extends BaseLogoProvider {
    @Override
    public int getLogoResource() {
        return R.drawable.c2j;
    }
}
