package com.kwad.components.core.e.c;

import android.app.Dialog;
import android.content.Context;

/**
 * The download-tips dialog that holds the tips web card ({@link e}). The card tells it on hiding whether its page had
 * loaded ({@link #al}); what the dialog does with that is not shown, so it keeps it.
 */
public class b extends Dialog {
    private boolean cardLoaded;

    public b(Context context) {
        super(context);
    }

    public final void al(boolean loaded) {
        cardLoaded = loaded;
    }

    /** The dialog's params: the url of the tips page. */
    public static class b_2 {
        public String url;
    }
}
