/*
 * Reads and writes the single int status of a StatusJsHandler.StatusData as JSON. parseJson and
 * toJson cast the model and delegate to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.webview.StatusJsHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class

RewardStatusParser

implements JsonParser
{
	@Override
	public final void parseJson( JsonModel model, JSONObject json )
	{
		readFields( ( StatusJsHandler.StatusData ) model, json );
	}

	@Override
	public final JSONObject toJson( JsonModel model, JSONObject json )
	{
		return writeFields( ( StatusJsHandler.StatusData ) model, json );
	}

	private static void readFields( StatusJsHandler.StatusData data, JSONObject json )
	{
		if ( json == null )
			return;

		// optInt gives 0 for a missing key; a null JSON returns earlier and leaves the status as
		// it was.
		data.status = json.optInt( StringDecoder.decode( new byte[]{

					}, 40 ) );
	}

	private static JSONObject writeFields( StatusJsHandler.StatusData data, JSONObject json )
	{
		JSONObject target;
		resolveTarget:
		{
			if ( json == null )
			{
				target = new JSONObject( );
				break resolveTarget;
			}

			target = json;
		}
		// A status of 0 adds no key, so the returned object can be empty; it is the caller's
		// object when one was passed.
		if ( data.status != 0 )
			JsonUtils.putValue( target, StringDecoder.decode( new byte[]{

					}, 153 ), data.status );

		return target;
	}
}
