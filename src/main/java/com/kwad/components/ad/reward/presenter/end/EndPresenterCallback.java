package com.kwad.components.ad.reward.presenter.end;

/** A part of the reward page's end: told when the end shows. */
public interface EndPresenterCallback {
    void onEndShow();
}
