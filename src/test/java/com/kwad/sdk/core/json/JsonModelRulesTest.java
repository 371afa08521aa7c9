/*
 * Checks rules shared by the models. Missing values and JSON null leave empty defaults, and
 * parseJson(null) returns without throwing. toJson writes nested models and lists but leaves out
 * the key under token 199. A model also reads fields declared in its superclass. TemplateParams
 * builds an ad template from text.
 */
package com.kwad.sdk.core.json;

import static com.u.boh.StringDecoder.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The rules the parsers and the model base rest on. */
@RunWith(RobolectricTestRunner.class)
public class JsonModelRulesTest {
    @Test
    public void missingKeysNullTextAndNullJsonLeaveEmptyValues() throws Exception {
        AdInfo.AdBaseInfo base = new AdInfo.AdBaseInfo();
        // A JSON null under token 215 leaves appName as "", not null and not the text "null";
        // creativeId is absent and stays 0.
        base.parseJson(new JSONObject().put(token(215), JSONObject.NULL));
        assertEquals("", base.appName);
        assertEquals(0L, base.creativeId);

        AdTemplate template = new AdTemplate();
        template.parseJson(new JSONObject());
        assertTrue(template.adInfoList.isEmpty());
        // Nothing is asserted: the test fails only if parsing null throws.
        new AdTemplate().parseJson(null);
    }

    @Test
    public void toJsonWritesNestedModelsAndListsAndSkipsDefaults() throws Exception {
        AdInfo info = new AdInfo();
        info.adBaseInfo = new AdInfo.AdBaseInfo();
        info.adBaseInfo.creativeId = 99L;
        AdTemplate template = new AdTemplate();
        template.llsid = 3L;
        template.adInfoList = new ArrayList<>();
        template.adInfoList.add(info);

        JSONObject json = template.toJson();
        assertEquals(3L, json.getLong(token(216)));
        // No key under token 199 is written for this template, whose fields other than llsid and
        // adInfoList keep their initial values.
        assertFalse(json.has(token(199)));
        // The path goes through the list under token 48, its first item, and the base info under
        // token 79. creativeId is written under token 149, while the jobs test reads it from token
        // 141.
        JSONObject base = json.getJSONArray(token(48)).getJSONObject(0).getJSONObject(token(79));
        assertEquals(99L, base.getLong(token(149)));
    }

    @Test
    public void modelAlsoReadsTheFieldsItInheritsThroughItsSuperclassParser() throws Exception {
        AdMatrixInfo.InterstitialCardInfo card = new AdMatrixInfo.InterstitialCardInfo();
        card.parseJson(new JSONObject().put(token(245), 2).put(token(159), true));
        assertEquals(2, card.renderType);
        assertTrue(card.closeAfterClick);

        AdMatrixInfo.TopFloorTKInfo noParserOfItsOwn = new AdMatrixInfo.TopFloorTKInfo();
        // templateId is still filled, through the superclass parser, although the variable's name
        // says this model has no parser of its own.
        noParserOfItsOwn.parseJson(new JSONObject().put(token(76), "tpl"));
        assertEquals("tpl", noParserOfItsOwn.templateId);
    }

    @Test
    public void templateParamsReadTheirAdTemplateWhenTheCardTypeIsGiven() throws Exception {
        com.kwad.sdk.core.webview.handler.model.TemplateParams params = new com.kwad.sdk.core.webview.handler.model.TemplateParams();
        // The ad template arrives as the string "{}" under token 32 rather than as a JSON object,
        // and it is still parsed into a non-null template.
        params.parseJson(new JSONObject().put(token(142), 2).put(token(32), "{}"));
        assertEquals(2, params.cardType);
        assertTrue(params.adTemplate != null);
    }
}
