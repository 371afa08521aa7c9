/*
 * Bridge handler on w whose a forwards a tachikoma.c.b page-extra-info object to the inherited b
 * unchanged.
 */
package com.kwad.components.core.webview.tachikoma.b;

import androidx.annotation.NonNull;

import com.u.boh.StringDecoder;

public final class l extends w {

    public final void a(com.kwad.components.core.webview.tachikoma.c.b pageExtraInfo) {
        super.b(pageExtraInfo);
    }

 @NonNull
 @Override
 public final String getKey() {
  return StringDecoder.decryptString(new byte[]{}, 26);
 }
}
