// Stand-in for the Kuaishou commercial logger's scrambled business-type holder: bbG is the default type.
package com.kwai.adclient.kscommerciallogger.model;

public final class a {
    public static final BusinessType bbG = BusinessType.DEFAULT;

    private a() {
    }
}
