/*
 * Maps a NetworkInfo2 to and from a JSONObject: url, host and message strings plus an HTTP code
 * and a result code. parseJson and toJson cast the model and delegate to readFields and
 * writeFields. Reading leaves the model unchanged for null JSON and turns a "null" text into
 * empty. Writing skips empty or null strings and zero codes.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.network.NetworkInfo2;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class

NetworkInfoParser

implements JsonParser
{
	@Override
	public final void parseJson( JsonModel model, JSONObject json )
	{
		readFields( ( NetworkInfo2 ) model, json );
	}

	@Override
	public final JSONObject toJson( JsonModel model, JSONObject json )
	{
		return writeFields( ( NetworkInfo2 ) model, json );
	}

	private static void readFields( NetworkInfo2 info, JSONObject json )
	{
		if ( json == null )
			return;

		info.url = json.optString( StringDecoder.decode( new byte[]{

					}, 23 ) );

		// optString gives empty for a missing key and can give the text "null" for a JSON null;
		// both end up stored as empty.
		if ( "null".equals( info.url ) )
			info.url = "";

		info.host = json.optString( StringDecryptKt.decryptString( new byte[]{

					}, 96 ) );

		if ( "null".equals( info.host ) )
			info.host = "";

		// A missing or non-numeric code reads as 0, and writeFields treats 0 as absent, so a
		// result code of 0 cannot be told from no code in the output.
		info.httpCode = json.optInt( StringDecryptKt.decryptString( new byte[]{

					}, 127 ) );
		info.message = json.optString( StringDecryptKt.decryptString( new byte[]{

					}, 134 ) );

		if ( "null".equals( info.message ) )
			info.message = "";

		info.resultCode = json.optInt( StringDecryptKt.decryptString( new byte[]{

				}, 103 ) );
	}

	private static JSONObject writeFields( NetworkInfo2 info, JSONObject json )
	{
		JSONObject target;
		// Example: url set, host empty, httpCode 200 and the rest at defaults writes only the url
		// and httpCode entries into the returned object.
		resolveTarget:
		{
			if ( json == null )
			{
				target = new JSONObject( );
				break resolveTarget;
			}

			target = json;
		}
		if ( info.url != null && !info.url.equals( "" ) )
			JsonUtils.putValue( target, StringDecoder.decode( new byte[]{

					}, 104 ), info.url );

		if ( info.host != null && !info.host.equals( "" ) )
			JsonUtils.putValue( target, StringDecryptKt.decryptString( new byte[]{

					}, 89 ), info.host );

		if ( info.httpCode != 0 )
			JsonUtils.putValue( target, StringDecoder.decode( new byte[]{

					}, 116 ), info.httpCode );

		if ( info.message != null && !info.message.equals( "" ) )
			JsonUtils.putValue( target, StringDecryptKt.decryptString( new byte[]{

					}, 163 ), info.message );

		if ( info.resultCode != 0 )
			JsonUtils.putValue( target, StringDecoder.decode( new byte[]{

					}, 80 ), info.resultCode );

		return target;
	}
}
