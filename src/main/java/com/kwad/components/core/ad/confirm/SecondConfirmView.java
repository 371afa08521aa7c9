/*
 * Builds the second-confirmation dialog's content by inflating its layout into this frame. It
 * keeps the dialog and the click's parameters for the presenter, binds the presenter to itself
 * once, and destroys the presenter when the view leaves the window.
 */
package com.kwad.components.core.ad.confirm;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.kwad.components.core.ad.click.AdClickHandler;
import com.kwad.sdk.R;

/** The second-confirmation dialog's content: the question and the confirm / cancel buttons. */
public final class SecondConfirmView extends FrameLayout {
    final SecondConfirmDialog mPopupDialog;
    final AdClickHandler.ClickParams mConfirmInfo;
    private final SecondConfirmPresenter presenter = new SecondConfirmPresenter();

    public SecondConfirmView(Context context, SecondConfirmDialog popupDialog, AdClickHandler.ClickParams confirmInfo) {
        super(context);
        mPopupDialog = popupDialog;
        mConfirmInfo = confirmInfo;
        LayoutInflater.from(context).inflate(R.layout.ksad_second_confirm_view, this, true);
        // The fields and the inflated layout are set before create and bind, so they are in place
        // when bind hands this view to the presenter.
        presenter.create(this);
        presenter.bind(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The presenter's lifetime follows the window: detaching ends it.
        presenter.destroy();
    }
}
