package com.kwad.components.ad.reward.presenter.tachikoma;

/** The name some TK parts of the page extend for {@link TkPresenterBase}. */
public abstract class PresenterFrameBase extends TkPresenterBase {
}
