package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseModel;

/** The JS call whose params the TK handler {@code tachikoma.a.c} reads (its params model {@link a}). */
public final class a_2 {
    private a_2() {
    }

    /** The call's params, read from its JSON. */
    public static final class a extends BaseModel {
    }
}
