package com.kwad.components.offline.c;

import com.kwad.components.offline.api.obiwan.IObiwanOfflineCompoInitConfig;

/** The init config of the Obiwan log component. */
public final class d implements IObiwanOfflineCompoInitConfig {
}
