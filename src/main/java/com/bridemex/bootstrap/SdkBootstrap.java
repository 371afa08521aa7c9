/*
 * Drives a two-step startup for pluggable modules through a shared singleton. applicationOnCreate
 * reads module class names from configured JSON payloads into a static list. init later
 * instantiates those classes once and then reports a stage, either at once or after a five-second
 * delay on the main thread. reportStage logs the stage, hands the one-shot FinishListener to the
 * main thread and clears it once it has run; stage 0 also drops the exit callback. The exit
 * callback starts as a default that finishes the current activity and ends the process, and
 * runExitCallback runs it at most once until it is set again.
 */
package com.bridemex.bootstrap;

import app.core.plugin.ModulePlugin;
import app.dispatch.base.SingletonBase;
import sdk.core.base.common.util.AssetReader;
import app.util.LogUtils;
import app.util.MainThreadHelper;
import app.util.MainThreadHelper;
import app.config4.ConfigFacade;
import app.eventlog.config.SdkManager;
import app.util.codec.StringDecryptKt;

import android.app.Application;
import android.text.TextUtils;

import com.u.boh.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class SdkBootstrap extends SingletonBase {

    public static final String decodedTag = StringDecryptKt.decryptString(new byte[]{}, 253);
    /**
     * Plugins whose shouldLoad accepted the application, kept in the order their names were
     * listed.
     */
    private final List<ModulePlugin> modules;
    /**
     * Guards init so that modules are loaded and a stage is reported only on the first call.
     */
    private boolean initialized;
    /**
     * Static, so every SdkBootstrap shares it; loadModuleNames clears and refills it, and init
     * picks its stage from whether it is empty.
     */
    private static final List<String> moduleClassNames = new ArrayList();
    /**
     * Starts as the default exit set in the constructor; it is cleared after it runs or when stage
     * 0 is reported.
     */
    public ExitCallback exitCallback;
    public SdkBootstrap.FinishListener finishListener;

    // Instantiates the named class if it is a ModulePlugin and keeps it when it accepts the application.
    private boolean loadModule(String className) {
        // A null name counts as not loaded.
        if(className == null) {
            return false;
        } else {
            try {
                Class moduleClass = Class.forName(className);
                // Classes that are not ModulePlugin fall through to return false; a plugin that
                // declines shouldLoad still returns true, so the result tells whether the class
                // was a plugin, not whether it was kept.
                if(ModulePlugin.class.isAssignableFrom(moduleClass)) {
                    // newInstance needs an accessible no-argument constructor; a missing class or
                    // a throwing constructor is printed and gives false.
                    ModulePlugin plugin = (ModulePlugin)moduleClass.newInstance();
                    if(plugin.shouldLoad(SdkManager.obtainInstance().getApplication())) {
                        modules.add(plugin);
                    }

                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        }
    }

    private void loadAllModules() {
        Iterator iterator = moduleClassNames.iterator();

        while(iterator.hasNext()) {
            String className = (String)iterator.next();
            // The result is ignored, so a name that fails to load does not stop the remaining
            // ones.
            this.loadModule(className);
        }

    }

    /**
     * Returns the instance that SingletonBase holds for this class.
     */
    public static SdkBootstrap getSharedInstance() {
        return (SdkBootstrap) SingletonBase.getInstance(SdkBootstrap.class);
    }

    // Collects module class names from the JSON payloads referenced by the configuration.
    private void loadModuleNames() {
        // Cleared first so a repeated call does not duplicate names; if anything below throws, the
        // list keeps only the names added before the failure.
        moduleClassNames.clear();

        try {
            String value = ConfigFacade.sharedInstance().getSingleValue(StringDecryptKt.decryptString(new byte[]{}, 133));
            List<String> payloads = AssetReader.readAll(SdkManager.obtainInstance().getContext(), value);
            // With no payloads the list stays empty, which makes init report stage 1 at once.
            if(payloads == null || payloads.size() == 0) {
                return;
            }

            for (String payload : payloads) {
                if (!TextUtils.isEmpty(payload)) {
                    JSONObject json = new JSONObject(payload);
                    // getString throws when its key is absent, and that ends the whole loop
                    // through the catch below, so later payloads are skipped.
                    if(json.has(StringDecryptKt.decryptString(new byte[]{}, 248))) {
                        moduleClassNames.add(json.getString(StringDecryptKt.decryptString(new byte[]{}, 12)));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reports stage 2 from the main thread 5000 ms later.
     */
    public void scheduleDelayedInit() {
        MainThreadHelper.postDelayed2(new Runnable() {
            @Override
            public void run() {
                SdkBootstrap.this.reportStage(2);
            }
        }, 5000L);
    }

    /**
     * Only collects names. It must run before init, or init sees an empty list and reports stage
     * 1.
     */
    public void applicationOnCreate(Application application) {
        this.loadModuleNames();
    }

    public void init() {
        if(!this.initialized) {
            this.initialized = true;
            this.loadAllModules();
            // The stage depends on the configured names, not on how many plugins were kept. For
            // example, one listed name gives the delayed stage 2 even if that class fails to load.
            if(moduleClassNames.size() > 0) {
                this.scheduleDelayedInit();
            } else {
                this.reportStage(1);
            }
        }
    }

    public void setFinishListener(SdkBootstrap.FinishListener listener) {
        this.finishListener = listener;
    }

    /**
     * Cleared after running, so repeated calls run it once; with the default callback the process
     * exits anyway.
     */
    public void runExitCallback() {
        if(this.exitCallback != null) {
            this.exitCallback.onExit();
            this.exitCallback = null;
        }

    }

    public void reportStage(int stage) {
        String message = StringDecryptKt.decryptString(new byte[]{}, 159) + stage;
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 118), message);
        if(this.finishListener != null) {
            if(stage == 2) {
                LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 174), StringDecryptKt.decryptString(new byte[]{}, 65));
            }

            // The listener runs in a posted task and is cleared there; the null check inside the
            // task means two quick reports still invoke it only once.
            MainThreadHelper.post(new Runnable() {
                @Override
                public void run() {
                    if(SdkBootstrap.this.finishListener != null) {
                        SdkBootstrap.this.finishListener.onFinish();
                        SdkBootstrap.this.finishListener = null;
                    }

                }
            });
        }

        // After stage 0, runExitCallback does nothing until setExitCallback is called again.
        if(stage == 0) {
            this.exitCallback = null;
        }

    }

    public void setExitCallback(SdkBootstrap.ExitCallback callback) {
        this.exitCallback = callback;
    }

    public SdkBootstrap() {
        this.modules = new ArrayList();
        this.initialized = false;
        // Default exit: finish the current activity and terminate the process.
        this.exitCallback = new ExitCallback() {
            @Override
            public void onExit() {
                // The exit work is sent to the main thread so the activity is finished there
                // before System.exit(0) ends the process; with no current activity the process
                // exits directly.
                MainThreadHelper.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.debug(StringDecoder.decode(new byte[]{}, 162), StringDecryptKt.decryptString(new byte[]{}, 184));
                        if(SdkManager.obtainInstance().getActivity() != null) {
                            SdkManager.obtainInstance().getActivity().finish();
                        }

                        System.exit(0);
                    }
                });
            }
        };
        this.finishListener = null;
    }

    public interface ExitCallback {
        public void onExit();
    }

    public interface FinishListener {
        public void onFinish();
    }
}
