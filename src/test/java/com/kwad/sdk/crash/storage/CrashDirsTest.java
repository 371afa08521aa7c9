/*
 * Checks that CrashDirs.init with an explicit path makes getRootDir return exactly that directory.
 * The finally block then calls init with a null path, so later tests see the root it picks when no
 * path is given.
 */
package com.kwad.sdk.crash.storage;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CrashDirsTest {
    @Test
    public void aGivenRootPathIsTheCrashRoot() {
        Context context = RuntimeEnvironment.getApplication();
        File root = new File(context.getCacheDir(), "crash-root");
        try {
            CrashDirs.init(context, root.getPath());
            assertEquals(root, CrashDirs.getRootDir());
        } finally {
            CrashDirs.init(context, null);
        }
    }
}
