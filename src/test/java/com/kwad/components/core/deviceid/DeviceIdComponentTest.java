package com.kwad.components.core.deviceid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.components.EgidComponents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's start registers the device-id component; while the server's EGID is valid the did is not reported, after it expires it is. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdComponentTest {
    @Test
    public void aValidEgidHidesTheDid() {
        KsAdSDK.init(RuntimeEnvironment.getApplication(), "app-1");
        EgidComponents component = ComponentsManager.get(EgidComponents.class);
        assertTrue(component instanceof DeviceIdComponent);

        DeviceIdComponent.storeDid((DeviceIdComponent) component, "did-1");
        component.setEgidTime(System.currentTimeMillis() + 3_600_000L);
        component.setEgid("egid-" + System.nanoTime());
        assertEquals("", component.getDid());

        component.setEgidTime(1L);
        assertEquals("did-1", component.getDid());
    }
}
