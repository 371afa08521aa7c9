/*
 * Converts an AdMatrixInfo.NativeMatrixAdInfo to and from JSON through one nested
 * AdInteractionInfo. Reading hands the nested object to that model's own parseJson, and writing
 * passes it to JsonUtils.putJsonModel. Reading does nothing when the JSON is null.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class
NativeMatrixAdInfoParser
implements JsonParser
{
	@Override
	public final void parseJson( JsonModel response, JSONObject json )
	{
		readFields( ( AdMatrixInfo.NativeMatrixAdInfo ) response, json );
	}

	@Override
	public final JSONObject toJson( JsonModel response, JSONObject json )
	{
		return writeFields( ( AdMatrixInfo.NativeMatrixAdInfo ) response, json );
	}

	private static void readFields( AdMatrixInfo.NativeMatrixAdInfo jsonNativeMatrixAdInfo, JSONObject jsonObject )
	{
		if ( jsonObject == null )
			return;

		// A fresh AdInteractionInfo replaces any earlier one on every non-null read, even when the
		// nested key is missing and optJSONObject gives null.
		jsonNativeMatrixAdInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
		jsonNativeMatrixAdInfo.interactionInfo.parseJson( jsonObject.optJSONObject( StringDecryptKt.decryptString( new byte[]{

			}, 126 ) ) );
	}

	private static JSONObject writeFields( AdMatrixInfo.NativeMatrixAdInfo jsonNativeMatrixAdInfo, JSONObject jsonObject )
	{
		// The nested model is handed to putJsonModel without a null check; how a null
		// interactionInfo is handled rests with JsonUtils.
		if ( jsonObject == null )
			jsonObject = new JSONObject( );

		JsonUtils.putJsonModel( jsonObject, StringDecoder.decode( new byte[]{

			}, 172 ), jsonNativeMatrixAdInfo.interactionInfo );

		return jsonObject;
	}
}
