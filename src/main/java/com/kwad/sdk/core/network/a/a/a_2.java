package com.kwad.sdk.core.network.a.a;

/** What a material download tells its caller beside success: the failure's message. */
public final class a_2 {
    public String msg;
}
