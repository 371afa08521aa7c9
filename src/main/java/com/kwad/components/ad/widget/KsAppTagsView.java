/*
 * Shows a list of tags as one LinearLayout of plain text labels, rebuilding every label each time
 * the list is set.
 */
package com.kwad.components.ad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/** A row of an app's tags on the ad cards, one label each. */
public class KsAppTagsView extends LinearLayout {
    public KsAppTagsView(Context context) {
        super(context);
    }

    public KsAppTagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAppTags(List<String> tags) {
        // The old labels are removed first, so each call replaces the row; an empty list leaves it
        // empty.
        removeAllViews();
        for (String tag : tags) {
            TextView label = new TextView(getContext());
            label.setText(tag);
            // Right padding of 16 raw pixels keeps neighbouring labels apart.
            label.setPadding(0, 0, 16, 0);
            addView(label);
        }
    }
}
