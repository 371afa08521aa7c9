package com.kwad.components.core.playable;

/** What opened an ad's playable: a click on the pendant (auto or not), the pendant by itself, the action bar. */
public enum PlayableSource {
    PENDANT_CLICK_NOT_AUTO, PENDANT_CLICK_AUTO, PENDANT_AUTO, ACTIONBAR_CLICK
}
