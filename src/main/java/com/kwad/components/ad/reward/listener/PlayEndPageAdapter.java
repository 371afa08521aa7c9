package com.kwad.components.ad.reward.listener;

/** A part of the reward page that hears the play end as its end page showing; priority 0 unless it says otherwise. */
public abstract class PlayEndPageAdapter implements PlayEndPageListener {
    public void onPlayEndPageShow() {
    }

    @Override
    public void onPlayEnd() {
        onPlayEndPageShow();
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public int compareTo(Object other) {
        return getPriority() - ((PlayEndPageListener) other).getPriority();
    }
}
