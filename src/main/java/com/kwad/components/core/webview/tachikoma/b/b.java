/*
 * Opens an ad landing page on a web request. A template parsed from a JSON string nested in the
 * request is used when its adInfoList is non-empty, otherwise the template given at construction.
 * The chosen template is flagged for a forced landing-page jump and passed to
 * com.kwad.components.core.e.d.a.a with a builder on the host's context. The callback then
 * receives a null success result.
 */
package com.kwad.components.core.webview.tachikoma.b;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.b_2;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class b implements com.kwad.sdk.core.webview.c.a {

    public final b_2 ZE;

    private AdTemplate mAdTemplate;

    public b(@NonNull b_2 host, @NonNull AdTemplate adTemplate) {
        ZE = host;
        mAdTemplate = adTemplate;
    }

    private void aO(AdTemplate adTemplate) {
        adTemplate.mIsForceJumpLandingPage = true;
        com.kwad.components.core.e.d.a.a(new com.kwad.components.core.e.d.a.a_2(ZE.QM.getContext())
                .aB(adTemplate).aj(1).ap(true).an(true).as(false));
    }

    @Override
    public final void a(String param, @NonNull com.kwad.sdk.core.webview.c.c callback) {
        try {
            JSONObject jsonObject = new JSONObject(param);
            AdTemplate adTemplate = new AdTemplate();
            if (jsonObject.has(StringDecoder.decryptString(new byte[]{}, 236))) {
                String tk = jsonObject.getString(StringDecoder.decryptString(new byte[]{}, 200));
                adTemplate.parseJson(new JSONObject(tk));
            }
            if (adTemplate.adInfoList.size() != 0) {
                aO(adTemplate);
            } else {
                aO(mAdTemplate);
            }
            callback.a(null);
        } catch (Exception e) {
            com.kwad.sdk.core.d.c.printStackTrace(e);
        }
    }

 @NonNull
 @Override
 public final String getKey() {
  return StringDecoder.decryptString(new byte[]{}, 134);
 }

 @Override
 public final void onDestroy() {

 }
}
