package com.kwad.sdk.core.report;

import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The report entry the SDK's event reporter (core.o.a) fills: ReportEntry's fields and its own, each a plain field
 * under the name the reporter gives it. An entry about an ad carries the ad's request id, position id and creative id.
 */
public class n extends ReportEntry {
    /** The installed and the missing packages of the package query (event 11). */
    public JSONArray aEj;
    public JSONArray aEk;
    public String aEq;
    public int aEr;
    public int aEs;
    public String aEt;
    public JSONObject aEu;
    public JSONArray aEv;
    public long aEz;
    public JSONArray aEA;
    public boolean aEB;
    public String aEC;
    public long aEF;
    public int aEG;
    public long aEP;
    public long aEQ;
    public JSONArray aER;
    public String aEY;
    public String aEZ;
    public int aFa;
    public int aFb;
    public int aaU;
    public int avm;
    public long Zq;
    public int aEg;
    public SceneImpl adScene;
    public String TN;
    public String TU;
    public String TV;
    public String TW;

    public n(long actionType) {
        super(actionType);
    }

    public n(long actionType, AdTemplate adTemplate) {
        this(actionType);
        llsid = AdInfoUtils.getTemplateLlsid(adTemplate);
        posId = AdInfoUtils.getPosId(adTemplate);
        creativeId = AdInfoUtils.getAdId(adTemplate);
    }

    public n(long actionType, AdTemplate adTemplate, String extra) {
        this(actionType, adTemplate);
        extraMessage = extra;
    }

    /** What more this fills is not shown by its caller; the entry stays as it is. */
    public final n HF() {
        return this;
    }
}
