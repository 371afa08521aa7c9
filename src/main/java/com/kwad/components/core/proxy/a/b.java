package com.kwad.components.core.proxy.a;

/** The params of one page-proxy report (event 10215): plain fields the reporter copies onto its entry. */
public final class b {
    public String TN;
    public String TU;
    public String TV;
    public String TW;
}
