/*
 * Converts an AdMatrixInfo.NeoVideoInfo to and from JSON through its single nested
 * AdInteractionInfo. Reading is done by that nested model's own parseJson, and writing by
 * JsonUtils.putJsonModel. The public methods only cast and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class
NeoVideoInfoParser
implements JsonParser
{
	@Override
	public final void parseJson( JsonModel response, JSONObject json )
	{
		readFields( ( AdMatrixInfo.NeoVideoInfo ) response, json );
	}

	@Override
	public final JSONObject toJson( JsonModel response, JSONObject json )
	{
		return writeFields( ( AdMatrixInfo.NeoVideoInfo ) response, json );
	}

	private static void readFields( AdMatrixInfo.NeoVideoInfo jsonNeoVideoInfo, JSONObject json )
	{
		if ( json == null )
			return;

		// Each non-null read builds a new AdInteractionInfo and drops the previous one; if the key
		// is missing, optJSONObject hands null to its parseJson.
		jsonNeoVideoInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo( );
		jsonNeoVideoInfo.interactionInfo.parseJson( json.optJSONObject( StringDecoder.decode( new byte[]{

			}, 233 ) ) );
	}

	private static JSONObject writeFields( AdMatrixInfo.NeoVideoInfo jsonNeoVideoInfo, JSONObject json )
	{
		// Returns the caller's object with the key added, or a new object when none was given.
		if ( json == null )
			json = new JSONObject();

		JsonUtils.putJsonModel( json, StringDecoder.decode( new byte[]{

			}, 23 ), jsonNeoVideoInfo.interactionInfo );

		return json;
	}
}
