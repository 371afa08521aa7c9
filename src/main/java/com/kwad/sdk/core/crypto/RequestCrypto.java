package com.kwad.sdk.core.crypto;

import androidx.annotation.NonNull;

import java.util.Map;

/** What a request's crypto does: signs its url into headers, encrypts its body, adds its headers and decrypts the answer. */
public interface RequestCrypto {
    void addSignature(String url, Map<String, String> headers, String prefix);

    String encryptRequest(String content);

    void addHeaders(@NonNull Map<String, String> headers);

    String getResponseData(String response);
}
