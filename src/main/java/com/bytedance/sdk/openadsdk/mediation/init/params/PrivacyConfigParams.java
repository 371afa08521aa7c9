/*
 * Converts an IMediationPrivacyConfig into a SparseArray keyed 262114 to 262118, returning null
 * for a null config. Every entry is a ValueGetter that calls the config when read, not during
 * conversion, so later changes to the config show up in what readers get.
 */
package com.bytedance.sdk.openadsdk.mediation.init.params;

import shared.proto.value.builder.core.impl.AppContextHolder;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;

import java.util.List;

public class PrivacyConfigParams {

    public static final SparseArray<Object> toSparseArray(final IMediationPrivacyConfig config) {
        AppContextHolder builder = AppContextHolder.create();
        if (config == null) {
            return null;
        }
        // The getter returns whatever list the config returns at the moment it is read.
        builder.putObject(262114, new ValueSet.ValueGetter<List>() {
            @Override
            public List get() {
                return config.getCustomAppList();
            }
        });
        builder.putObject(262115, new ValueSet.ValueGetter<List>() {
            @Override
            public List get() {
                return config.getCustomDevImeis();
            }
        });
        // Boolean flags are boxed by the getter, so a reader gets a Boolean object, not a
        // primitive.
        builder.putObject(262116, new ValueSet.ValueGetter<Boolean>() {
            @Override
            public Boolean get() {
                return config.isCanUseOaid();
            }
        });
        builder.putObject(262117, new ValueSet.ValueGetter<Boolean>() {
            @Override
            public Boolean get() {
                return config.isLimitPersonalAds();
            }
        });
        builder.putObject(262118, new ValueSet.ValueGetter<Boolean>() {
            @Override
            public Boolean get() {
                return config.isProgrammaticRecommend();
            }
        });
        // Builds the ValueSet and returns its array form.
        return builder.build().sparseArray();
    }
}
