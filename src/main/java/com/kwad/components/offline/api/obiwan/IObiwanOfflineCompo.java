package com.kwad.components.offline.api.obiwan;

import com.kwad.components.offline.api.IOfflineCompo;

/** The Obiwan log component of its plugin: its log sink, and the log settings of the SDK's config handed to it again. */
public interface IObiwanOfflineCompo extends IOfflineCompo<IObiwanOfflineCompoInitConfig> {
    IObiwanLogcat getLog();

    void updateConfigs(String obiwanConfig);
}
