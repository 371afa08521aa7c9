package com.kwad.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/** The stars of an app's score (0 to 5) on the ad cards. */
public class KSRatingBar extends RatingBar {
    public KSRatingBar(Context context) {
        super(context);
    }

    public KSRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setNumStars(5);
        setIsIndicator(true);
    }

    public void setStar(float star) {
        setRating(star);
    }
}
