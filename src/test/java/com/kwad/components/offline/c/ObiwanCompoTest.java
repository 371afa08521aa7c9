/*
 * Hands a component with a recording log to the loaded callback of b.a.vJ(), then checks that
 * ComponentsManager's entry for com.kwad.components.core.n.a.d.a holds an a. It also checks that
 * SDK log lines reach that log by level. Logger2 calls must arrive in call order as "level tag
 * msg" lines, and an error's throwable does not appear in its line.
 */
package com.kwad.components.offline.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.obiwan.IObiwanLogcat;
import com.kwad.components.offline.api.obiwan.IObiwanOfflineCompo;
import com.kwad.components.offline.api.obiwan.IObiwanOfflineCompoInitConfig;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.core.log.Logger2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ObiwanCompoTest {

    @Test
    public void loadedLogComponentIsRegisteredAndTakesTheSdkLogLinesByLevel() {
        Application app = RuntimeEnvironment.getApplication();
        final List<String> lines = new ArrayList<>();
        // Prefixes each line with its level letter, so the order and level of every line can be
        // compared as one string.
        final IObiwanLogcat log = new IObiwanLogcat() {
            @Override
            public void d(String tag, String msg) {
                lines.add("d " + tag + " " + msg);
            }

            @Override
            public void i(String tag, String msg) {
                lines.add("i " + tag + " " + msg);
            }

            @Override
            public void w(String tag, String msg) {
                lines.add("w " + tag + " " + msg);
            }

            @Override
            public void e(String tag, String msg) {
                lines.add("e " + tag + " " + msg);
            }
        };
        try {
            b.a.vJ().a(app, true, new IObiwanOfflineCompo() {
                @Override
                public void init(Context context, IObiwanOfflineCompoInitConfig initConfig, InitCallBack callBack) {
                    // Reports success at once; getLog supplies the recorder that the SDK log lines
                    // are expected to reach.
                    callBack.onSuccess(true);
                }

                @Override
                public IObiwanLogcat getLog() {
                    return log;
                }

                @Override
                public void updateConfigs(String obiwanConfig) {
                }
            });

            assertTrue(ComponentsManager.get(com.kwad.components.core.n.a.d.a.class) instanceof a);
            // Clears anything logged during registration, so only the three lines below are
            // compared.
            lines.clear();
            Logger2.w("T", "warned");
            // An exception is passed, but the expected line is just "e T failed": the throwable
            // does not appear in the recorded message.
            Logger2.e("T", "failed", new RuntimeException());
            Logger2.d("T", "noted");
            // Lines arrive in call order, w, e, d, each through the matching recorder method.
            assertEquals("[w T warned, e T failed, d T noted]", lines.toString());
        } finally {
            com.kwad.sdk.core.d.c.a(null);
        }
    }
}
