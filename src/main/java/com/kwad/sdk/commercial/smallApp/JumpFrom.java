package com.kwad.sdk.commercial.smallApp;

/** Where a mini-program jump was started. */
public enum JumpFrom {
    AD_PAGE
}
