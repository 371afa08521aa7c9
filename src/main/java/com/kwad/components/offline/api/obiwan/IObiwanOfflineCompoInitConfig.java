package com.kwad.components.offline.api.obiwan;

/** The init config handed to the Obiwan log component. */
public interface IObiwanOfflineCompoInitConfig {
}
