/*
 * Reads and writes a NativeAdMonitor.NativeReportMsg, which holds an int state plus container type
 * and name strings. parseJson and toJson cast the model and call readFields and writeFields. On
 * read, null JSON leaves the message unchanged and a "null" text becomes empty. On write, a zero
 * state or an empty or null string is left out.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.ad.nativead.monitor.NativeAdMonitor;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class

NativeReportMsgParser

implements JsonParser
{
	@Override
	public final void parseJson( JsonModel model, JSONObject json )
	{
		readFields( ( NativeAdMonitor.NativeReportMsg ) model, json );
	}

	@Override
	public final JSONObject toJson( JsonModel model, JSONObject json )
	{
		return writeFields( ( NativeAdMonitor.NativeReportMsg ) model, json );
	}

	private static void readFields( NativeAdMonitor.NativeReportMsg msg, JSONObject json )
	{
		if ( json == null )

			return;
		 else
		{
			// optInt gives 0 when the key is missing, which writeFields then reads as no state.
			msg.state = json.optInt( StringDecoder.decode( new byte[]{

					}, 186 ) );
			msg.containerType = json.optString( StringDecryptKt.decryptString( new byte[]{

					}, 192 ) );

			// Maps a JSON null, which optString can return as the text "null", to empty so that it
			// is not sent back out as a string.
			if ( "null".equals( msg.containerType ) )
				msg.containerType = "";

			msg.containerName = json.optString( StringDecoder.decode( new byte[]{

					}, 30 ) );

			if ( "null".equals( msg.containerName ) )
				msg.containerName = "";

			return;
		}
	}

	private static JSONObject writeFields( NativeAdMonitor.NativeReportMsg msg, JSONObject json )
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
		// target is the caller's object if it was non-null, else a new one, and it is what gets
		// returned.
		if ( msg.state != 0 )
			JsonUtils.putValue( target, StringDecryptKt.decryptString( new byte[]{

					}, 221 ), msg.state );

		if ( msg.containerType != null && !msg.containerType.equals( "" ) )
			JsonUtils.putValue( target, StringDecryptKt.decryptString( new byte[]{

					}, 107 ), msg.containerType );

		if ( msg.containerName != null && !msg.containerName.equals( "" ) )
			JsonUtils.putValue( target, StringDecoder.decode( new byte[]{

					}, 165 ), msg.containerName );

		return target;
	}
}
