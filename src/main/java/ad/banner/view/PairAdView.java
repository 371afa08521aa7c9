/*
 * The constructor asks AppContext for the group's ads and wraps each one whose data is native in
 * an ImageTemplateAd; other kinds are skipped. showAd lets every member render into a context that
 * ignores their addView calls, then adds the whole pair under the slot key. closeAd closes all
 * members, empties the list, detaches the view and tells the close listener.
 */
package ad.banner.view;

import ad.bridge.AdContext;
import ad.bridge.AdData;
import ad.bridge.AppContext;
import ad.view.base.AdInteraction;
import ad.view.base.BaseAdView;
import ad.view.base.CloseListener;
import ads.view.AdDataBase;
import ads.view.NativeAdData;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Two house ads of one pair group side by side, each in the picture template; the pair is shown and
 * closed as one.
 */
public class PairAdView extends LinearLayout implements AdInteraction {
    private final List<BaseAdView> members = new ArrayList<>();
    private CloseListener closeListener;
    /**
     * Takes the ad type of the last native member; it stays empty when the group has none, and the
     * pair is then added under an empty key.
     */
    private String slotKey = "";

    public PairAdView(Context context, String groupKey) {
        super(context);
        setOrientation(HORIZONTAL);
        for (AdData ad : AppContext.getInstance().findAdGroup(groupKey)) {
            AdDataBase data = AppContext.getInstance().createDataBase(ad);
            if (data instanceof NativeAdData) {
                ImageTemplateAd view = new ImageTemplateAd(context, (NativeAdData) data);
                members.add(view);
                // Width 0 with weight 1 splits the row evenly: two members get half each.
                addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                slotKey = view.getAdType();
            }
        }
    }

    @Override
    public void setOnCloseListener(CloseListener listener) {
        closeListener = listener;
    }

    /** Each member renders inside the pair; the pair goes to the host's slot. */
    @Override
    public void showAd(final AdContext context) {
        AdContext inPair = new AdContext() {
            @Override
            public Activity getActivity() {
                return context.getActivity();
            }

            @Override
            public void addView(View view, String slot) {
            }
        };
        for (BaseAdView member : members) {
            member.showAd(inPair);
        }
        context.addView(this, slotKey);
    }

    @Override
    public void closeAd() {
        // The loop runs over a copy, so it does not depend on members staying unchanged while they
        // close.
        for (BaseAdView member : new ArrayList<>(members)) {
            member.closeAd();
        }
        members.clear();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    /** Each member reports the clicks on it itself. */
    @Override
    public void onClick() {
    }
}
