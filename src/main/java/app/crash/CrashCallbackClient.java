/*
 * Receives lifecycle callbacks from the crash SDK through ICrashClient, mostly logging them, and
 * forwarding each generated log's text to AnalyticsHelper. The substantive work is in
 * onGetCallbackInfo, which reads a track list, a UMCrashCallback and a Context from static fields
 * of a class looked up by name at run time, then answers the SDK's request according to which of
 * three keys it receives. One key yields a JSON summary of the tracks, one yields the string
 * returned by a static method of that class called with the stored Context, and one yields the
 * text from the stored callback, passed through UMCrashUtils.splitByByte when its trimmed byte
 * length exceeds 256. Any other key, or any reflective failure, produces null.
 */
package app.crash;

import app.util.LogUtils;
import app.util.codec.StringDecryptKt;
import com.ad.adapter.AnalyticsHelper;
import com.u.boh.StringDecoder;

import android.content.Context;
import android.util.Log;

import com.uc.crashsdk.export.ICrashClient;
import com.umeng.umcrash.UMCrashCallback;
import com.umeng.umcrash.UMCrashUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CrashCallbackClient implements ICrashClient {

    @Override
    public void onCrashRestarting(boolean bRestart) {
        LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 50), StringDecryptKt.decryptString(new byte[]{}, 93) + bRestart);
    }

    /**
     * Left empty, so client process logs are neither logged nor forwarded.
     */
    @Override
    public void onClientProcessLogGenerated(String s, File file, String s1) {

    }

    @Override
    public void onLogGenerated(File file, String s) {
        LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 109), StringDecryptKt.decryptString(new byte[]{}, 37) + s + StringDecoder.decode(new byte[]{}, 47) + file.toString());
        // Only the string argument is forwarded to analytics; the file itself is used just in the
        // log line above.
        AnalyticsHelper.sendLogEvent(s);
    }

    @Override
    public File onBeforeUploadLog(File file) {
        // The log file is returned unchanged, so the SDK uploads exactly what it generated.
        return file;
    }

    @Override
    public String onGetCallbackInfo(String s, boolean b) {
        // Every reflective step sits inside this try, so a missing class, field or method, a wrong
        // field type, or a failed invocation lands in the outer catch and the method returns null.
        try {
            ArrayList<String> trackList = null;
            UMCrashCallback crashCallback = null;
            Context appContext = null;

            // Read the static state of the target class via reflection
            Class<?> targetClass = Class.forName(StringDecryptKt.decryptString(new byte[]{}, 76));

            // All three fields are static, which is why get is called with a null instance;
            // setAccessible is needed because they may be private.
            Field trackListField = targetClass.getDeclaredField(StringDecryptKt.decryptString(new byte[]{}, 234));
            trackListField.setAccessible(true);
            trackList = (ArrayList<String>) trackListField.get(null);

            Field crashCallbackField = targetClass.getDeclaredField(StringDecryptKt.decryptString(new byte[]{}, 135));
            crashCallbackField.setAccessible(true);
            crashCallback = (UMCrashCallback) crashCallbackField.get(null);

            Field appContextField = targetClass.getDeclaredField(StringDecryptKt.decryptString(new byte[]{}, 6));
            appContextField.setAccessible(true);
            appContext = (Context) appContextField.get(null);

            LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 215), StringDecoder.decode(new byte[]{}, 249) + trackList.size() + StringDecryptKt.decryptString(new byte[]{}, 24) + crashCallback + StringDecoder.decode(new byte[]{}, 132) + appContext);

            if (StringDecoder.decode(new byte[]{}, 96).equals(s)) {
                try {
                    // An empty or null track list skips the JSON and falls through to the final
                    // return of null.
                    if (trackList != null && trackList.size() > 0) {
                        JSONObject jsonObject = new JSONObject();
                        // The object holds a numeric 0 entry and a fixed string entry, and later
                        // an array of per-track objects.
                        jsonObject.put(StringDecryptKt.decryptString(new byte[]{}, 78), 0);
                        jsonObject.put(StringDecoder.decode(new byte[]{}, 49), StringDecoder.decode(new byte[]{}, 240));

                        JSONArray jsonArray = new JSONArray();
                        for (int i = 0; i < trackList.size(); i++) {
                            String track = trackList.get(i);
                            // Null entries are dropped, so a list of "a", null, "b" yields an
                            // array of two objects, each holding one track under the same key.
                            if (track == null) {
                                continue;
                            }
                            JSONObject trackObject = new JSONObject();
                            trackObject.put(StringDecoder.decode(new byte[]{}, 249), track);
                            jsonArray.put(trackObject);
                        }

                        jsonObject.put(StringDecoder.decode(new byte[]{}, 139), jsonArray);
                        String jsonString = jsonObject.toString();
                        // Logging is wrapped separately so a failure there cannot prevent the JSON
                        // from being returned.
                        try {
                            Log.i(StringDecryptKt.decryptString(new byte[]{}, 161), StringDecryptKt.decryptString(new byte[]{}, 35) + jsonString);
                        } catch (Throwable e) {

                        }
                        return jsonString;
                    }
                } catch (Throwable e) {

                }
            } else if (StringDecryptKt.decryptString(new byte[]{}, 22).equals(s)) {
                // The static method is resolved with a single Context parameter and invoked with
                // the Context read reflectively above, which may itself be null.
                Method infoMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 70), Context.class);
                infoMethod.setAccessible(true);
                String infoStr = (String) infoMethod.invoke(null, appContext);
                LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 85), StringDecryptKt.decryptString(new byte[]{}, 1) + infoStr);
                return infoStr;
            } else if (StringDecoder.decode(new byte[]{}, 150).equals(s)) {
                if (crashCallback != null) {
                    String callbackInfo = crashCallback.onCallback();
                    if (callbackInfo == null) {
                        return null;
                    }

                    // The size test uses the trimmed text encoded with the platform default
                    // charset, but the original untrimmed text is what gets split or returned.
                    byte[] infoBytes = callbackInfo.trim().getBytes();
                    // For example, text of 300 bytes is handed to splitByByte with a limit of 256,
                    // while text of 200 bytes is returned as is.
                    if (infoBytes.length > 256) {
                        return UMCrashUtils.splitByByte(callbackInfo, 256);
                    }
                    return callbackInfo;
                } else {
                    return null;
                }
            } else {
                return null;
            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
            // The failure is both printed and logged, and execution continues to the shared return
            // of null.
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 156), StringDecoder.decode(new byte[]{}, 156) + throwable);
        }

        return null;
    }

    @Override
    public void onAddCrashStats(String s, int i, int i1) {
        // Only logs the stats key and the two counts; nothing is forwarded elsewhere.
        LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 197), StringDecryptKt.decryptString(new byte[]{}, 212) + s + StringDecryptKt.decryptString(new byte[]{}, 191) + i + StringDecoder.decode(new byte[]{}, 170) + i1);
    }
}
