package com.kwad.components.ad.reward.widget.tailframe;

/** Hears a click on the tail frame: on its button, or elsewhere on it. */
public interface TailFrameClickListener {
    void onClick(boolean clickedButton);
}
