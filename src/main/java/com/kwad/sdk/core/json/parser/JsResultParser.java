/*
 * Copies the four fields of a JsHandlers.JsResult2 between the model and a JSONObject: an error
 * code, an int, a long and a boolean. The public methods cast and delegate to readFields and
 * writeFields. Reading leaves the model as it was when the JSON is null. Writing emits a key only
 * for a non-zero number or a true flag.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.jshandler.JsHandlers;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class

JsResultParser

implements JsonParser
{
	@Override
	public final void parseJson( JsonModel model, JSONObject json )
	{
		readFields( ( JsHandlers.JsResult2 ) model, json );
	}

	@Override
	public final JSONObject toJson( JsonModel model, JSONObject json )
	{
		return writeFields( ( JsHandlers.JsResult2 ) model, json );
	}

	private static void readFields( JsHandlers.JsResult2 result, JSONObject json )
	{
		if ( json == null )
			return;

		// Each opt call falls back to 0, 0L or false when its key is absent, so a missing key
		// resets its field rather than keeping the old value.
		result.errorCode = json.optInt( StringDecryptKt.decryptString( new byte[]{

					}, 253 ) );
		result.intValue = json.optInt( StringDecryptKt.decryptString( new byte[]{

					}, 58 ) );
		result.longValue = json.optLong( StringDecryptKt.decryptString( new byte[]{

					}, 143 ) );
		result.flag = json.optBoolean( StringDecryptKt.decryptString( new byte[]{

					}, 50 ) );
	}

	private static JSONObject writeFields( JsHandlers.JsResult2 result, JSONObject json )
	{
		JSONObject target;
		// Picks the caller's object when it is non-null and a new one otherwise; that object is
		// filled and returned.
		resolveTarget:
		{
			if ( json == null )
			{
				target = new JSONObject( );
				break resolveTarget;
			}

			target = json;
		}
		if ( result.errorCode != 0 )
			JsonUtils.putValue( target, StringDecryptKt.decryptString( new byte[]{

					}, 241 ), result.errorCode );

		if ( result.intValue != 0 )
			JsonUtils.putValue( target, StringDecoder.decode( new byte[]{

					}, 218 ), result.intValue );

		if ( result.longValue != 0L )
			JsonUtils.putValue( target, StringDecryptKt.decryptString( new byte[]{

					}, 155 ), result.longValue );

		// Writing only when true means a false flag and an absent flag look the same in the
		// output.
		if ( result.flag )
			JsonUtils.putValue( target, StringDecoder.decode( new byte[]{

					}, 95 ), result.flag );

		return target;
	}
}
