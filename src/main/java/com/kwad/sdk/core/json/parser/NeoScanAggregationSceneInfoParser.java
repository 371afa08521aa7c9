/*
 * Moves the six settings of an AdGlobalConfigInfo.NeoScanAggregationSceneInfo, four booleans and
 * two ints, between the model and a JSONObject. parseJson and toJson cast the model and delegate
 * to readFields and writeFields. Every field is read with an opt call, so a missing key gives
 * false or 0. Writing adds a key only for a true or non-zero value. A null JSON on read leaves the
 * model unchanged.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class

NeoScanAggregationSceneInfoParser

implements JsonParser
{
	@Override
	public final void parseJson( JsonModel model, JSONObject json )
	{
		readFields( ( AdGlobalConfigInfo.NeoScanAggregationSceneInfo ) model, json );
	}

	@Override
	public final JSONObject toJson( JsonModel model, JSONObject json )
	{
		return writeFields( ( AdGlobalConfigInfo.NeoScanAggregationSceneInfo ) model, json );
	}

	private static void readFields( AdGlobalConfigInfo.NeoScanAggregationSceneInfo info, JSONObject json )
	{
		if ( json == null )
			return;

		// The reads are independent of each other, and each one overwrites its field even when it
		// only yields the default.
		info.neoCountDownNeedSwipeTrigger = json.optBoolean( StringDecryptKt.decryptString( new byte[]{

					}, 66 ) );
		// Both time values are taken as ints with no range check; a negative value is kept as is
		// and, being non-zero, is written back.
		info.neoCountDownTime = json.optInt( StringDecoder.decode( new byte[]{

					}, 222 ) );
		info.noActionStopCountDown = json.optBoolean( StringDecryptKt.decryptString( new byte[]{

					}, 93 ) );
		info.noActionTime = json.optInt( StringDecoder.decode( new byte[]{

					}, 21 ) );
		info.guidSwipezShowMore = json.optBoolean( StringDecryptKt.decryptString( new byte[]{

					}, 115 ) );
		info.mute = json.optBoolean( StringDecryptKt.decryptString( new byte[]{

					}, 243 ) );
	}

	private static JSONObject writeFields( AdGlobalConfigInfo.NeoScanAggregationSceneInfo info, JSONObject json )
	{
		JSONObject target;
		// Passing an existing JSONObject merges these keys into it; passing null yields a new
		// object.
		resolveTarget:
		{
			if ( json == null )
			{
				target = new JSONObject( );
				break resolveTarget;
			}

			target = json;
		}
		if ( info.neoCountDownNeedSwipeTrigger )
			JsonUtils.putValue( target, StringDecoder.decode( new byte[]{

					}, 251 ), info.neoCountDownNeedSwipeTrigger );

		if ( info.neoCountDownTime != 0 )
			JsonUtils.putValue( target, StringDecoder.decode( new byte[]{

					}, 228 ), info.neoCountDownTime );

		if ( info.noActionStopCountDown )
			JsonUtils.putValue( target, StringDecoder.decode( new byte[]{

					}, 121 ), info.noActionStopCountDown );

		if ( info.noActionTime != 0 )
			JsonUtils.putValue( target, StringDecryptKt.decryptString( new byte[]{

					}, 201 ), info.noActionTime );

		if ( info.guidSwipezShowMore )
			JsonUtils.putValue( target, StringDecoder.decode( new byte[]{

					}, 73 ), info.guidSwipezShowMore );

		// Example: a model with only mute set to true and everything else at its default yields an
		// object with that single key.
		if ( info.mute )
			JsonUtils.putValue( target, StringDecryptKt.decryptString( new byte[]{

					}, 188 ), info.mute );

		return target;
	}
}
