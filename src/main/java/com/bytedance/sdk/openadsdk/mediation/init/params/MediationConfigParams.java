/*
 * Converts an IMediationConfig into an integer-keyed SparseArray with keys 264101 to 264111 for
 * passing across the bridge. Most entries are ValueGetter objects that call the config only when
 * they are read, so a reader sees the config's state at read time. The one exception is the user
 * segment under 264103, which UserInfoSegmentParams converts right away. A null config yields
 * null.
 */
package com.bytedance.sdk.openadsdk.mediation.init.params;

import shared.proto.value.builder.core.impl.AppContextHolder;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig;

import java.util.Map;

import org.json.JSONObject;

public class MediationConfigParams {

    /**
     * The builder is created before the null check, so a null config still allocates one builder,
     * which is then dropped.
     */
    public static final SparseArray<Object> toSparseArray(final IMediationConfig config) {
        AppContextHolder builder = AppContextHolder.create();
        if (config == null) {
            return null;
        }

        // Each anonymous getter captures the final config parameter, which is why that parameter
        // is declared final.
        builder.putObject(264101, new ValueSet.ValueGetter<String>() {
            @Override
            public String get() {
                return config.getPublisherDid();
            }
        });
        builder.putObject(264102, new ValueSet.ValueGetter<Boolean>() {
            @Override
            public Boolean get() {
                return config.isOpenAdnTest();
            }
        });
        // Converted eagerly, calling the segment getter twice; the entry holds null when the
        // config has no segment.
        builder.putObject(264103, config.getMediationConfigUserInfoForSegment() != null ? UserInfoSegmentParams.toSparseArray(config.getMediationConfigUserInfoForSegment()) : null);
        builder.putObject(264104, new ValueSet.ValueGetter<Map>() {
            @Override
            public Map get() {
                return config.getLocalExtra();
            }
        });
        builder.putObject(264105, new ValueSet.ValueGetter<Boolean>() {
            @Override
            public Boolean get() {
                return config.getHttps();
            }
        });
        builder.putObject(264106, new ValueSet.ValueGetter<JSONObject>() {
            @Override
            public JSONObject get() {
                return config.getCustomLocalConfig();
            }
        });
        builder.putObject(264107, new ValueSet.ValueGetter<String>() {
            @Override
            public String get() {
                return config.getOpensdkVer();
            }
        });
        builder.putObject(264108, new ValueSet.ValueGetter<Boolean>() {
            @Override
            public Boolean get() {
                return config.isWxInstalled();
            }
        });
        builder.putObject(264109, new ValueSet.ValueGetter<Boolean>() {
            @Override
            public Boolean get() {
                return config.isSupportH265();
            }
        });
        builder.putObject(264110, new ValueSet.ValueGetter<Boolean>() {
            @Override
            public Boolean get() {
                return config.isSupportSplashZoomout();
            }
        });
        builder.putObject(264111, new ValueSet.ValueGetter<String>() {
            @Override
            public String get() {
                return config.wxAppId();
            }
        });
        // build turns the builder into a ValueSet, and its sparseArray gives the array returned to
        // the caller.
        return builder.build().sparseArray();
    }
}
