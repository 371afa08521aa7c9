package com.kwad.sdk.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A piece of a page's logic over the page's views. The page creates the root presenter on its root
 * view, binds it to the page's shared state (the caller context), and unbinds and destroys it when it
 * goes away; each step runs on the presenter, then on the child presenters in the order they were added.
 */
public class Presenter {
    private final List<Presenter> children = new ArrayList<>();
    private View rootView;
    private Object callerContext;
    private boolean created;
    private boolean bound;

    public final void addPresenter(Presenter presenter) {
        children.add(presenter);
        if (created) {
            presenter.create(rootView);
        }
        if (bound) {
            presenter.bind(callerContext);
        }
    }

    /** The flag is not read: a child added late joins the page's current state either way. */
    public final void addPresenter(Presenter presenter, boolean bindAtOnce) {
        addPresenter(presenter);
    }

    public final void create(View rootView) {
        this.rootView = rootView;
        created = true;
        onCreate();
        for (Presenter child : children) {
            child.create(rootView);
        }
    }

    public final void bind(Object callerContext) {
        if (bound) {
            unbind();
        }
        this.callerContext = callerContext;
        bound = true;
        onBind();
        for (Presenter child : children) {
            child.bind(callerContext);
        }
    }

    public final void unbind() {
        if (!bound) {
            return;
        }
        for (Presenter child : children) {
            child.unbind();
        }
        bound = false;
        onUnbind();
    }

    public final void destroy() {
        unbind();
        for (Presenter child : children) {
            child.destroy();
        }
        if (created) {
            created = false;
            onDestroy();
        }
    }

    public void onCreate() {
    }

    public void onBind() {
    }

    public void onUnbind() {
    }

    public void onDestroy() {
    }

    public View getRootView() {
        return rootView;
    }

    public Object getCallerContext() {
        return callerContext;
    }

    @SuppressWarnings("unchecked")
    public final <T extends View> T findViewById(@IdRes int id) {
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    public Context getContext() {
        return rootView == null ? null : rootView.getContext();
    }

    @Nullable
    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
