/*
 * Maps an AdRequestInfo to and from a JSONObject: two text fields and two int fields, each under a
 * key that a StringDecoder or StringDecryptKt call builds at run time. parseJson and toJson only
 * cast the model and hand off to the private readFields and writeFields. Reading fills the fields
 * in place and leaves the model untouched when the JSON is null. Writing omits empty or null
 * strings and zero ints, so a default field adds no key.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.AdRequestInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class

AdRequestInfoParser

implements JsonParser
{
	@Override
	public final void parseJson( JsonModel model, JSONObject json )
	{
		// The cast throws ClassCastException if any JsonModel other than an AdRequestInfo is
		// passed in.
		readFields( ( AdRequestInfo ) model, json );
	}

	@Override
	public final JSONObject toJson( JsonModel model, JSONObject json )
	{
		return writeFields( ( AdRequestInfo ) model, json );
	}

	private static void readFields( AdRequestInfo info, JSONObject json )
	{
		if ( json == null )
			return;

		info.firstText = json.optString( StringDecoder.decode( new byte[]{

					}, 206 ) );

		// optString can return the literal text "null" for a JSON null value; storing it as empty
		// means writeFields later skips it instead of writing the text back.
		if ( "null".equals( info.firstText ) )
			info.firstText = "";

		info.secondText = json.optString( StringDecoder.decode( new byte[]{

					}, 204 ) );

		if ( "null".equals( info.secondText ) )
			info.secondText = "";

		// optInt yields 0 for a missing or non-numeric value, which is the same value writeFields
		// treats as unset.
		info.firstValue = json.optInt( StringDecoder.decode( new byte[]{

					}, 171 ) );
		info.secondValue = json.optInt( StringDecoder.decode( new byte[]{

					}, 132 ) );
	}

	private static JSONObject writeFields( AdRequestInfo info, JSONObject json )
	{
		JSONObject target;
		// Writes into the caller's object when one is given, so keys already there stay; otherwise
		// it writes into a fresh object, which is returned either way.
		resolveTarget:
		{
			if ( json == null )
			{
				target = new JSONObject( );
				break resolveTarget;
			}

			target = json;
		}
		if ( info.firstText != null && !info.firstText.equals( "" ) )
			JsonUtils.putValue( target, StringDecryptKt.decryptString( new byte[]{

					}, 89 ), info.firstText );

		if ( info.secondText != null && !info.secondText.equals( "" ) )
			JsonUtils.putValue( target, StringDecoder.decode( new byte[]{

					}, 115 ), info.secondText );

		if ( info.firstValue != 0 )
			JsonUtils.putValue( target, StringDecoder.decode( new byte[]{

					}, 29 ), info.firstValue );

		if ( info.secondValue != 0 )
			JsonUtils.putValue( target, StringDecryptKt.decryptString( new byte[]{

					}, 129 ), info.secondValue );

		return target;
	}
}
