package com.kwad.components.ad.reward;

import android.content.Context;

import com.kwad.sdk.mvp.MvpPresenter;

/**
 * The state of one reward-video page that its presenters and JS handlers share: the ad shown and
 * what the page learned about it (fraud check, locked status).
 */
public class RewardPresenterContext extends MvpPresenter {
    public Context mContext;
    /** 0 unknown, 2 verified clean, 3 verified fraud (set from the page's JS). */
    public int fraudState;
    public int fraudCode;
    /** While set, a JS report of no extra-reward status does not overwrite the state. */
    public boolean statusLocked;

    public boolean isStatusLocked() {
        return statusLocked;
    }
}
