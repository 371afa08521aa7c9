/*
 * Builds minimal ad models by hand and checks two readers of them. AdInfoHelper takes the AdInfo
 * from a template and judges from its video feature's width and height whether the video is
 * vertical. AdInfoUtils.buildCoverInfo makes a cover from a material holding only an image
 * feature.
 */
package com.kwad.sdk.core.response.adutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.core.response.model.AdCoverInfo;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdInfoHelperTest {

    /**
     * Builds a template with one AdInfo whose material list holds a single featureType 1 feature
     * of the given size; the lists are wrapped in ArrayList so they can be changed.
     */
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
        // 720 wide by 1280 tall is portrait, so it must count as vertical; the swapped 1280 by 720
        // video is landscape and must not.
        AdTemplate portrait = templateWithVideo(720, 1280);
        AdInfo adInfo = AdInfoHelper.getAdInfo(portrait);
        assertTrue(AdInfoHelper.isVerticalVideo(adInfo));
        assertFalse(AdInfoHelper.isVerticalVideo(AdInfoHelper.getAdInfo(templateWithVideo(1280, 720))));
    }

    @Test
    public void theCoverOfAnImageAdWithoutAFirstFrameHasTheImagesSize() {
        AdInfo.AdMaterialInfo.MaterialFeature image = new AdInfo.AdMaterialInfo.MaterialFeature();
        // featureType 2 together with materialType 2 marks an image material whose size still sits
        // in the video size fields. With no first-frame feature present, the cover is expected to
        // copy this url and the 640 by 320 size.
        image.featureType = 2;
        image.materialUrl = "http://127.0.0.1/image.jpg";
        image.videoWidth = 640;
        image.videoHeight = 320;
        AdInfo adInfo = new AdInfo();
        adInfo.adMaterialInfo = new AdInfo.AdMaterialInfo();
        adInfo.adMaterialInfo.materialType = 2;
        adInfo.adMaterialInfo.materialFeatureList = new ArrayList<>(Collections.singletonList(image));
        AdCoverInfo cover = AdInfoUtils.buildCoverInfo(adInfo);
        assertEquals("http://127.0.0.1/image.jpg", cover.url);
        assertEquals(640, cover.width);
        assertEquals(320, cover.height);
    }
}
