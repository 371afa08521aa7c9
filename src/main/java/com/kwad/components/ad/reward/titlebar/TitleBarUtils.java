/*
 * Finds the on-screen vertical position of a marker text view inside an activity's content area.
 * getTitleBarTop takes the window's content root, and findTitleView walks that hierarchy
 * depth-first for the first TextView whose content description matches a decoded string.
 * getScreenY then reads that view's screen y coordinate. Any failure along the way gives -1.
 */
package com.kwad.components.ad.reward.titlebar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.u.boh.StringDecoder;

public final class TitleBarUtils {

    /**
     * Returns -1 for a null or finishing activity, when the content root is not a ViewGroup, or
     * when no matching text view exists; otherwise it returns the screen y of the match.
     */
    public static int getTitleBarTop(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return -1;
        }
        View contentView =
                activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            TextView text = findTitleView((ViewGroup) contentView);
            if (text != null) {
                return getScreenY(text);
            }
        }
        return -1;
    }

    @SuppressLint("InternalInsetResource")
    private static int getScreenY(TextView view) {
        if (view == null) {
            return -1;
        }
        // getLocationOnScreen fills slot 0 with x and slot 1 with y, so only the second slot is
        // returned.
        int[] locations = new int[2];
        view.getLocationOnScreen(locations);
        return locations[1];
    }

    private static TextView findTitleView(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return null;
        }
        int count = viewGroup.getChildCount();
        View view;
        TextView text;
        // The search is depth-first in child order: a nested ViewGroup is searched completely
        // before its later siblings, so the first match in that order wins.
        for (int i = 0; i < count; i++) {
            view = viewGroup.getChildAt(i);
            if (view instanceof ViewGroup) {
                text = findTitleView((ViewGroup) view);
                if (text != null) {
                    return text;
                }
            } else if (view instanceof TextView) {
                text = (TextView) view;
                if (isTitleView(text)) {
                    return text;
                }
            }
        }
        return null;
    }

    private static boolean isTitleView(TextView view) {
        // Calling equals on the decoded string means a null content description simply gives
        // false.
        boolean isTitle = view != null && StringDecoder.decode(new byte[]{}, 76).equals(view.getContentDescription());
        
        return isTitle;
    }
}
