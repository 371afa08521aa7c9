package com.kwad.components.core.webview.tachikoma.dialog;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.tachikoma.TkBackPressHandler;
import com.kwad.components.core.webview.tachikoma.model.TkShowParams;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.webview.TkPageBridge;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.HandlerUtils;

/**
 * A dialog drawn by a TK template: its presenter and JS handlers come from the subclass, the template (its id,
 * style and extra options) is drawn in the dialog's frame by the TK engine. The engine is an offline component
 * that this build does not load, so the template never loads: once shown, the dialog goes as a failed render
 * would, and its listeners hear it dismissed.
 */
public abstract class TkDialogFragment extends DialogFragment {
    /** The ad and template a dialog is made for. */
    public static class Params {
        private AdResultData adResultData;
        private String templateId;
        private String styleOption;
        private String extraOption;

        public AdResultData getAdResultData() {
            return adResultData;
        }

        public void setAdResultData(AdResultData adResultData) {
            this.adResultData = adResultData;
        }

        public String getTemplateId() {
            return templateId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public String getStyleOption() {
            return styleOption;
        }

        public String getExtraOption() {
            return extraOption;
        }
    }

    /** Hears the dialog dismissed. */
    public interface DialogListener {
        void onDismiss();
    }

    public AdResultData mAdResultData;
    public String mTemplateId;
    public String mStyleOption;
    public String mExtraOption;
    public TkDialogPresenter mPresenter;
    public TkShowParams mShowParams;
    @Nullable
    public DialogListener mDialogListener;
    @Nullable
    private DialogInterface.OnDismissListener onDismissListener;
    private TkDialogHandler jsHandler;
    @Nullable
    private TkBackPressHandler backPressHandler;
    private final JsHandlerRegistry registry = new JsHandlerRegistry();

    public abstract TkDialogPresenter createPresenter();

    public abstract TkDialogHandler createJsHandler();

    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mPresenter = createPresenter();
        jsHandler = createJsHandler();
        jsHandler.mDialogPresenter = mPresenter;
        jsHandler.setContext(getActivity());
        backPressHandler = jsHandler.createHandler();
        setCancelable(backPressHandler == null || backPressHandler.onBackPressed() != BackPressHandleResult.HANDLED);
        jsHandler.registerHandlers(registry, new TkPageBridge());
        HandlerUtils.postOnUiThread(new BackgroundTask() {
            @Override
            public void doTask() {
                onRenderFailed();
            }
        });
        return new FrameLayout(inflater.getContext());
    }

    /** The template was drawn (the engine calls this). */
    public void onPageLoaded() {
    }

    /** The template could not be drawn: the dialog goes. */
    public void onRenderFailed() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (jsHandler != null) {
            jsHandler.onPageUnbind(null);
        }
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
        if (mDialogListener != null) {
            mDialogListener.onDismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        registry.destroy();
    }
}
