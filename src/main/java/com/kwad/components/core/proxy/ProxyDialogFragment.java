package com.kwad.components.core.proxy;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * The SDK's dialog fragments (shown on the host activity's framework FragmentManager): a subclass
 * builds its content in {@link #onCreateView(LayoutInflater, ViewGroup)} or, under its other name, in
 * {@link #createContentView(LayoutInflater, ViewGroup)}.
 */
public abstract class ProxyDialogFragment extends DialogFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return createContentView(inflater, container);
    }

    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }
}
