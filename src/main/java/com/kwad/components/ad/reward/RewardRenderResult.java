package com.kwad.components.ad.reward;

/** How the reward or fullscreen page is drawn: a TK template (live, image, fullscreen) or the native presenters. */
public enum RewardRenderResult {
    DEFAULT, LIVE_TK, TK_IMAGE, FULLSCREEN_TK
}
