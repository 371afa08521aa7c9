package com.kwad.sdk.core.response.adutil;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdInfoHelperTest {

    private static AdTemplate templateWithVideo(int width, int height) {
        AdInfo.AdMaterialInfo.MaterialFeature video = new AdInfo.AdMaterialInfo.MaterialFeature();
        video.featureType = 1;
        video.materialUrl = "http://127.0.0.1/video.mp4";
        video.videoWidth = width;
        video.videoHeight = height;
        AdInfo adInfo = new AdInfo();
        adInfo.adMaterialInfo = new AdInfo.AdMaterialInfo();
        adInfo.adMaterialInfo.materialFeatureList = new ArrayList<>(Collections.singletonList(video));
        AdTemplate template = new AdTemplate();
        template.adInfoList = new ArrayList<>(Collections.singletonList(adInfo));
        return template;
    }

    @Test
    public void getAdInfoAndTheVideoOrientationReadTheTemplatesVideo() {
        AdTemplate portrait = templateWithVideo(720, 1280);
        AdInfo adInfo = AdInfoHelper.getAdInfo(portrait);
        assertTrue(AdInfoHelper.isVerticalVideo(adInfo));
        assertFalse(AdInfoHelper.isVerticalVideo(AdInfoHelper.getAdInfo(templateWithVideo(1280, 720))));
    }
}
