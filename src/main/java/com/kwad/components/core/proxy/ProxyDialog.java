/*
 * A base Dialog that builds its own content in onCreate, from a layout id or from a view the
 * subclass makes, sets whether it can be cancelled, and then wires listeners on that same root
 * view. Each onStart reports the dialog as shown to DialogShowManager, and each onStop reports it
 * as dismissed.
 */
package com.kwad.components.core.proxy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.kwad.components.core.dialog.manager.DialogShowManager;

/**
 * Base of the components' dialogs: the content is the layout of {@link #getLayoutId()} or, when that is 0,
 * the view of {@link #createContentView()}; {@link #attachListeners} then wires it.
 */
public abstract class ProxyDialog extends Dialog {
    protected final Context mContext;

    protected ProxyDialog(Activity activity) {
        super(activity);
        this.mContext = activity;
    }

    public abstract int getLayoutId();

    public abstract ViewGroup createContentView();

    public abstract boolean isCancelable();

    public abstract void attachListeners(View rootView);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is added; Android throws if this
        // runs after setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int layoutId = getLayoutId();
        // A nonzero id always wins over createContentView, and inflating with a null parent drops
        // the layout root's own layout params.
        View content = layoutId != 0 ? LayoutInflater.from(mContext).inflate(layoutId, null) : createContentView();
        setContentView(content);
        setCancelable(isCancelable());
        attachListeners(content);
    }

    @Override
    protected void onStart() {
        super.onStart();
        DialogShowManager.getInstance().onDialogShow(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        DialogShowManager.getInstance().onDialogDismiss(this);
    }
}
