/*
 * Each test fills one model from a JSONObject built by json() and checks the fields that were
 * read. Some tests also write the model back through toJson or JsonUtils. Keys are given as
 * decoder token numbers, so each test depends only on the model's parser using the same tokens.
 * The same token can stand for different fields in different models: 141 is creativeId in one test
 * and the recommend list in another.
 */
package com.kwad.sdk.core.json;

import static com.u.boh.StringDecoder.token;
import static org.junit.Assert.assertEquals;

import com.kwad.components.ad.reward.model.RewardInfo;
import com.kwad.components.core.webview.tachikoma.config.TachikomaInfo;
import com.kwad.sdk.core.JsonModelCreator;
import com.kwad.sdk.core.request.model.RequestModel;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.core.track.AdTrackLog;
import com.kwad.sdk.core.webview.handler.model.WebViewRect;
import com.kwad.sdk.crash.model.CrashInfo;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One test per KWAD_JSON job: each model reads the server's JSON (keys are decoder tokens) through its parser. */
@RunWith(RobolectricTestRunner.class)
public class JsonModelJobsTest {
    /**
     * Takes alternating pairs: even positions are token numbers and odd positions are values, so
     * json(20, 7L) gives one entry, token 20 mapped to 7. An odd count throws on keyValues[i + 1],
     * and a key that is not an Integer throws on the cast.
     */
    private static JSONObject json(Object... keyValues) throws Exception {
        JSONObject json = new JSONObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            json.put(token((Integer) keyValues[i]), keyValues[i + 1]);
        }
        return json;
    }

    @Test
    public void kj1_adTemplateReadsNestedAdInfoList() throws Exception {
        AdTemplate template = new AdTemplate();
        // The array under token 48 holds one object whose token-112 object carries token 141, so
        // the check proves the parser walks from the list to the item to the base info.
        template.parseJson(json(20, 7L, 48, new JSONArray().put(json(112, json(141, 99L)))));
        assertEquals(7L, template.posId);
        assertEquals(99L, template.adInfoList.get(0).adBaseInfo.creativeId);
    }

    @Test
    public void kj2_scrambledParserReadsScene() throws Exception {
        SceneImpl scene = new SceneImpl();
        scene.parseJson(json(72, 5L, 115, 3));
        assertEquals(5L, scene.posId);
        assertEquals(3, scene.adNum);
    }

    @Test
    public void kj3_converterReadsJsonBean() throws Exception {
        AdProductInfo product = new AdProductInfo();
        product.parseJson(json(74, "icon", 126, "name"));
        assertEquals("icon", product.icon);
        assertEquals("name", product.name);
    }

    @Test
    public void kj4_httpDnsConfigReadsIpList() throws Exception {
        HttpDnsInfo info = new HttpDnsInfo();
        // Each list entry is itself parsed as a model: token 131 gives the ip and token 16 gives
        // the weight of the first recommended entry.
        info.parseJson(json(141, new JSONArray().put(json(131, "127.0.0.1", 16, 3))));
        assertEquals("127.0.0.1", info.recommendList.get(0).ip);
        assertEquals(3, info.recommendList.get(0).weight);
    }

    @Test
    public void kj5_requestModelReads() throws Exception {
        RequestModel request = new RequestModel();
        request.parseJson(json(149, "a", 160, "b"));
        assertEquals("a", request.text1);
        assertEquals("b", request.text2);
    }

    @Test
    public void kj6_webViewRectReads() throws Exception {
        WebViewRect rect = new WebViewRect();
        rect.parseJson(json(7, 1.5, 94, 320));
        // A delta of 0 requires the double to be read exactly as 1.5.
        assertEquals(1.5, rect.x, 0);
        assertEquals(320, rect.width);
    }

    @Test
    public void kj7_tachikomaInfoReadsThroughBothParsers() throws Exception {
        TachikomaInfo info = new TachikomaInfo();
        info.parseJson(json(116, 2, 138, 5, 70, "m"));
        assertEquals(2, info.tachikomaType);
        assertEquals(5, info.code);
        assertEquals("m", info.message);
    }

    @Test
    public void kj8_rewardInfoReadsAndWrites() throws Exception {
        RewardInfo info = new RewardInfo();
        info.parseJson(json(164, 3000L, 106, 1));
        assertEquals(3000L, info.playDuration);
        assertEquals(1, info.rewardType);
        // playDuration is read from token 164 but written under token 30, so this model reads and
        // writes under different keys.
        assertEquals(3000L, info.toJson().getLong(token(30)));
    }

    @Test
    public void kj9_trackLogReadsThroughFillFromJson() throws Exception {
        AdTrackLog log = new AdTrackLog();
        // Token 211 means templateId here, but sdkApiVersionCode in the crash test below, since
        // each model maps keys on its own.
        log.parseJson(json(211, "t", 184, 1));
        assertEquals("t", log.templateId);
        assertEquals(1, log.preLandingPageSwitch);
    }

    @Test
    public void kj10_crashInfoReads() throws Exception {
        CrashInfo crash = new CrashInfo();
        crash.parseJson(json(211, 4, 71, "3.3"));
        assertEquals(4, crash.sdkApiVersionCode);
        assertEquals("3.3", crash.sdkApiVersion);
    }

    @Test
    public void kj11_jsonUtilsMakesModelFromTextAndPutsLists() throws Exception {
        // fromJson parses the text and fills the instance that the creator returns.
        RewardInfo info = JsonUtils.fromJson(json(106, 2).toString(), new JsonModelCreator<RewardInfo>() {
            @Override
            public RewardInfo createInstance() {
                return new RewardInfo();
            }
        });
        assertEquals(2, info.rewardType);
        JSONObject out = new JSONObject();
        JsonUtils.putValue(out, "list", java.util.Arrays.asList(info));
        // The list is written as an array of objects, and rewardType comes back under token 112,
        // although it was read from token 106.
        assertEquals(2, out.getJSONArray("list").getJSONObject(0).getInt(token(112)));
    }
}
