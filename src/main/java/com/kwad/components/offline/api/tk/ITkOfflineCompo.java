package com.kwad.components.offline.api.tk;

import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.loader.TkInitParams;

import org.json.JSONObject;

/** The TK (template) engine component of its plugin. */
public interface ITkOfflineCompo extends IOfflineCompo<TkInitParams> {
    /** The SDK's common request params, for the requests the engine's templates send. */
    void setRequestParams(JSONObject params);
}
