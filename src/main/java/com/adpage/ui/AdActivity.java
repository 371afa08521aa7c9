package com.adpage.ui;

import ad.bridge.AdContext;
import ad.bridge.AdData;
import ad.bridge.AppContext;
import ad.bridge.NativeDispatchProxy;
import ads.view.AdDataBase;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.u.boh.StringDecoder;

/**
 * The page of a house ad whose template is a page of its own (com.lorveno.AdManager starts it with
 * the ad's id): the ad, which has no view of its own, fills the page in the factory's JSON template; the page
 * closes when the ad is gone.
 */
public class AdActivity extends Activity {
    private int adId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FrameLayout content = new FrameLayout(this);
        setContentView(content);
        adId = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, 136), -1);
        AdData ad = AppContext.getInstance().getAd(adId);
        AdDataBase data = ad == null ? null : AppContext.getInstance().createDataBase(ad);
        boolean shown = NativeDispatchProxy.getInstance().showHouseTemplate(data, new AdContext() {
            @Override
            public Activity getActivity() {
                return AdActivity.this;
            }

            @Override
            public void addView(View view, String slotKey) {
                content.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
            }
        });
        if (!shown) {
            finish();
        }
        content.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            NativeDispatchProxy.getInstance().closeNativeAd(adId);
        }
    }
}
