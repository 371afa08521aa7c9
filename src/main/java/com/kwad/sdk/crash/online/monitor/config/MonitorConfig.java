/*
 * Holds block-monitor settings read from JSON: filter lists, a flags bit set, numeric limits and
 * per-app MonitorInfo entries. After parsing, afterParseJson moves the parsed block list into a
 * map keyed by appId, which getBlockByAppId then queries.
 */
package com.kwad.sdk.crash.online.monitor.config;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.BaseModel;
import com.u.boh.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@KsJson
public class MonitorConfig extends BaseModel {

	public List<String> packageNames = new ArrayList<>();

	public List<String> activityNames = new ArrayList<>();

	public List<String> processNames = new ArrayList<>();

	public List<String> keywords = new ArrayList<>();

	public List<MonitorInfo> blocks = new ArrayList<>();

	public Map<String, MonitorInfo> blocksByAppId = new HashMap<>();

	public int flags;

	public int limit;

	public double ratio;

	public int threshold;

	/**
	 * Each isBit check tests one bit of flags; for example flags 5 (binary 101) makes
	 * isBit1Enabled and isBit4Enabled true and isBit2Enabled false.
	 */
	public final boolean isBit4Enabled() {
		return (flags & 4) != 0;
	}

	public final boolean isBit1Enabled() {
		return (flags & 1) != 0;
	}

	public final boolean isBit2Enabled() {
		return (flags & 2) != 0;
	}

	public final boolean isFlagsEmpty() {
		return flags == 0;
	}

	@Override
	public void afterParseJson(JSONObject json) {
		super.afterParseJson(json);
		if (blocks != null) {
			for (MonitorInfo monitorInfo : blocks) {
				// A later entry with the same appId replaces an earlier one.
				blocksByAppId.put(monitorInfo.appId, monitorInfo);
			}
			// Once parsing ends, the map is the only place the blocks are kept.
			blocks.clear();
		}
	}

	@Nullable
	public final MonitorInfo getBlockByAppId(String appId) {
		// Returned as null when the map is null or neither appId nor the fallback key has an
		// entry.
		MonitorInfo result = null;
		if (blocksByAppId != null) {
			if (!TextUtils.isEmpty(appId)) {
				result = blocksByAppId.get(appId);
			}
			// Falls back to the default entry when nothing matches appId.
			if (result == null) {
				result = blocksByAppId.get(StringDecoder.decode(new byte[]{}, 198));
			}
		}
		return result;
	}

}
