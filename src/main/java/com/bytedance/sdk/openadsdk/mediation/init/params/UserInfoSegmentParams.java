/*
 * Converts a MediationConfigUserInfoForSegment into a SparseArray keyed 265001 to 265007,
 * returning null for a null segment. Unlike the other params classes, it reads each value once, at
 * conversion time.
 */
package com.bytedance.sdk.openadsdk.mediation.init.params;

import shared.proto.value.builder.core.impl.AppContextHolder;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;

public class UserInfoSegmentParams {

    public static final SparseArray<Object> toSparseArray(final MediationConfigUserInfoForSegment userInfoSegment) {
        AppContextHolder builder = AppContextHolder.create();
        if (userInfoSegment == null) {
            return null;
        }
        // Custom infos are stored with putObject, because they are not a plain string or int.
        builder.putObject(265007, userInfoSegment.getCustomInfos());
        builder.putString(265001, userInfoSegment.getUserId());
        builder.putString(265002, userInfoSegment.getChannel());
        builder.putString(265003, userInfoSegment.getSubChannel());
        // Age is the only entry stored with putInt.
        builder.putInt(265004, userInfoSegment.getAge());
        builder.putString(265005, userInfoSegment.getGender());
        builder.putString(265006, userInfoSegment.getUserValueGroup());
        return builder.build().sparseArray();
    }
}
