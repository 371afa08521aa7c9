package com.kwad.sdk.commercial.c;

import com.kwad.sdk.commercial.log.CommercialEvent;

/** The scrambled name of CommercialEvent that utils.b.a extends. */
public class a extends CommercialEvent {
}
