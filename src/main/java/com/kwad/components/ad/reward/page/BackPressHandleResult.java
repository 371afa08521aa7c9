package com.kwad.components.ad.reward.page;

/** Whether a part of the page took a back press. */
public enum BackPressHandleResult {
    HANDLED, NOT_HANDLED
}
