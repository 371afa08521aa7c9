package com.kwad.components.ad.widget.tailframe.appbar;

import android.animation.AnimatorListenerAdapter;

/** An animator listener whose callbacks do nothing until overridden (Android's {@link AnimatorListenerAdapter}). */
public abstract class SimpleAnimatorListener extends AnimatorListenerAdapter {
}
