/*
 * Installs two packages into the shadow package manager: one resolved for a launcher intent built
 * from token(111) and token(33), and one flagged FLAG_SYSTEM. It then checks the collector's JSON
 * entry for each. Entries are matched by their token(58) name. The token(211) value is 1 for the
 * launcher app and 2 for the system one, and the system entry also has token(164) at 1.
 * queryPackageArrays splits a list of names into one array with the installed names and one with
 * the absent names.
 */
package com.kwad.components.ad.installed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;

import com.kwad.sdk.api.KsAdSDK;
import com.u.boh.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppPackageCollectorTest {

    /**
     * Each package gets version 2.0 and the given ApplicationInfo flags, where 0 means no flags.
     */
    private static void install(Application app, String name, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.versionName = "2.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * A linear search by name that returns null when no entry matches, so a missing package fails
     * the caller at its getInt call.
     */
    private static JSONObject byName(JSONArray array, String name) throws Exception {
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            if (name.equals(o.optString(StringDecoder.token(58)))) {
                return o;
            }
        }
        return null;
    }

    @Test
    public void launcherAppsAndListedPackagesAreReportedWithHowTheyWereFound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KsAdSDK.init(app, "app-1");
        install(app, "com.example.launcher", 0);
        install(app, "com.example.system", ApplicationInfo.FLAG_SYSTEM);
        Intent launcher = new Intent(StringDecoder.token(111), null);
        launcher.addCategory(StringDecoder.token(33));
        ResolveInfo resolve = new ResolveInfo();
        resolve.activityInfo = new ActivityInfo();
        resolve.activityInfo.packageName = "com.example.launcher";
        resolve.activityInfo.name = "Main";
        // Only the launcher package has resolve info for this intent, which is what separates its
        // value of 1 from the system package's value of 2.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(launcher, resolve);

        JSONArray all = AppPackageCollector.toJsonArray(AppPackageCollector.getInstalledPackages(app));
        String method = StringDecoder.token(211);
        assertEquals(1, byName(all, "com.example.launcher").getInt(method));
        JSONObject system = byName(all, "com.example.system");
        assertEquals(2, system.getInt(method));
        assertEquals(1, system.getInt(StringDecoder.token(164)));

        // One listed name is installed and one is not, so each half of the split must hold exactly
        // one entry.
        JSONArray[] split = AppPackageCollector.queryPackageArrays(app,
                Arrays.asList("com.example.launcher", "com.example.absent"));
        assertEquals(1, split[0].length());
        assertEquals("com.example.absent", split[1].getJSONObject(0).getString(StringDecoder.token(58)));
    }
}
