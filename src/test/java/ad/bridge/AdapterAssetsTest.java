package ad.bridge;

import static com.u.boh.StringDecoder.token;
import static org.junit.Assert.assertTrue;

import com.ad.headline.HeadlineAdapter;
import com.dornelia.baidu.BaiduAdapter;
import com.ir.mediationsdk.kuaishou.KuaishouAdapter;
import com.talmetec.bridge.MultiAdAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** OTH-1: at the app's start the hub loads the adapters that the asset folder (named in the manifest) lists. */
@RunWith(RobolectricTestRunner.class)
public class AdapterAssetsTest {

    @Test
    public void theStartLoadsEveryAdapterTheAssetsName() {
        AppContext hub = AppContext.getInstance();
        assertTrue(hub.findAdapter(token(110)) instanceof HeadlineAdapter);
        assertTrue(hub.findAdapter(token(248)) instanceof BaiduAdapter);
        assertTrue(hub.findAdapter(token(65)) instanceof MultiAdAdapter);
        assertTrue(hub.findAdapter(token(213)) instanceof KuaishouAdapter);
    }
}
