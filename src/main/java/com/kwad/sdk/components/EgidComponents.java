package com.kwad.sdk.components;

import com.kwad.sdk.core.crypto.RequestCrypto;

/** The device-id component: the device's EGID and its expiry time as the server hands them, the did, and the EGID store's crypto. */
public interface EgidComponents {
    void setEgidTime(long egidTime);

    void setEgid(String egid);

    String getDid();

    RequestCrypto createEgidStore();
}
