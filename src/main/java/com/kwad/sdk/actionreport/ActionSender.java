package com.kwad.sdk.actionreport;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Encodes an upload body that is not sent as plain text: Base64 of its UTF-8 bytes. */
final class ActionSender {

    private ActionSender() {
    }

    static String encode(String body) {
        return Base64.encodeToString(body.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
