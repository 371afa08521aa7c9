/*
 * Only a holder for FraudDataInfo, a BaseModel with a fraud flag and a code read through plain
 * getters.
 */
package com.kwad.components.ad.reward.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class RewardFraudVerifyRespInfo {

    public static class FraudDataInfo extends BaseModel {
        public boolean fraud;
        public int code;

        public boolean isFraud() {
            return fraud;
        }

        public int getCode() {
            return code;
        }
    }
}
