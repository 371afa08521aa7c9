/*
 * Base model of the commercial events. It carries the ad's ids, template info, error and campaign
 * fields, with fluent setters that return this as a CommercialEvent. setAdTemplate reads llsid and
 * posId from the template, and the creative id from the base info of the template's AdInfo.
 */
package com.kwad.sdk.commercial.log;

import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class CommercialEvent extends BaseModel {
    public long creativeId;
    public long llsid;
    public long posId;
    public String templateId;
    public String templateVersion;
    public int tkPublishType;
    public int errorCode;
    public String errorMsg;
    public int campaignType;
    public int ocpcActionType;
    public int industryFirstLevelId;
    public int adOperationType;
    public int webUriSourceType;

    /** Takes the ad's ids (creative, llsid, position) from the template. */
    public CommercialEvent setAdTemplate(AdTemplate adTemplate) {
        // A null template leaves every id as it was.
        if (adTemplate == null) {
            return this;
        }
        llsid = adTemplate.llsid;
        posId = adTemplate.posId;
        AdInfo adInfo = AdInfoUtils.getAdInfo(adTemplate);
        // Without an AdInfo or its base info, creativeId keeps its previous value, while llsid and
        // posId have already been replaced.
        if (adInfo != null && adInfo.adBaseInfo != null) {
            creativeId = adInfo.adBaseInfo.creativeId;
        }
        return this;
    }

    public CommercialEvent setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public CommercialEvent setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    public CommercialEvent setErrorMessage(String errorMsg) {
        return setErrorMsg(errorMsg);
    }

    /**
     * setPosId and setLlsid overwrite what setAdTemplate took, so call them after it to override
     * those ids.
     */
    public CommercialEvent setPosId(long posId) {
        this.posId = posId;
        return this;
    }

    public CommercialEvent setLlsid(long llsid) {
        this.llsid = llsid;
        return this;
    }
}
