/*
 * Maps the four corner values of a KSAdJSCornerModel, nested in
 * WebCardVideoPositionHandler.VideoPosition, to and from JSON doubles. a() reads each corner from
 * the object in the order top-left, top-right, bottom-right, bottom-left. b() writes each corner
 * into the given object, or a fresh one, only when it is not 0.0, so a corner of 0.0 is absent
 * from the output JSON.
 */
package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class go implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject object) {
        WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel cornerModel = (WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel) model;
        if (object == null) {
            return;
        }
        // A missing or non-numeric key leaves the corner as NaN from optDouble rather than 0.0.
        cornerModel.topLeft = object.optDouble(StringDecoder.decode(new byte[0], 36));
        cornerModel.topRight = object.optDouble(StringDecoder.decode(new byte[0], 66));
        cornerModel.bottomRight = object.optDouble(StringDecoder.decode(new byte[0], 220));
        cornerModel.bottomLeft = object.optDouble(StringDecoder.decode(new byte[0], 223));
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject object) {
        WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel cornerModel = (WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel) model;
        // Callers may pass null to get a new object back.
        if (object == null) {
            object = new JSONObject();
        }
        if (cornerModel.topLeft != 0.0d) {
            z.putValue(object, StringDecryptKt.decryptString(new byte[0], 46), cornerModel.topLeft);
        }
        if (cornerModel.topRight != 0.0d) {
            z.putValue(object, StringDecryptKt.decryptString(new byte[0], 52), cornerModel.topRight);
        }
        if (cornerModel.bottomRight != 0.0d) {
            z.putValue(object, StringDecryptKt.decryptString(new byte[0], 139), cornerModel.bottomRight);
        }
        if (cornerModel.bottomLeft != 0.0d) {
            z.putValue(object, StringDecryptKt.decryptString(new byte[0], 108), cornerModel.bottomLeft);
        }
        return object;
    }
}
