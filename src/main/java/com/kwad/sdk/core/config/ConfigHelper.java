/*
 * Serves SDK configuration from two sources: a whole SdkConfigData object read from a config file,
 * parsed as JSON and cached in a static field, and individual typed items held in
 * DefaultConfigItems and the ad component config classes. initConfig runs once and in a fixed
 * order: it sets up the default items, registers each component's items, loads stored values
 * through ConfigStore, fills the cached SdkConfigData, and only then marks the helper as loaded.
 * Until that happens, getConfigValue loads just the requested item on the calling thread and
 * queues initConfig on a background executor. Most other public methods read one item and return
 * it, compare it or scale it.
 */
package com.kwad.sdk.core.config;

import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.ksad.annotation.invoker.ForInvoker;
import com.kwad.components.ad.common.CommonAdConfig;
import com.kwad.components.ad.feed.config.FeedAdConfig;
import com.kwad.components.ad.fullscreen.config.FullscreenConfig;
import com.kwad.components.ad.interstitial.config.InterstitialConfig;
import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.ad.splashscreen.config.SplashScreenConfig;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.core.config.item.BoolConfigItem;
import com.kwad.sdk.core.config.item.ConfigItem;
import com.kwad.sdk.core.config.item.DoubleConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.JsonConfigItem;
import com.kwad.sdk.core.config.item.LongConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;
import com.kwad.sdk.core.device.DeviceUtils;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.network.idc.model.IdcConfigNode;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.ConfigFileReader;
import com.kwad.sdk.utils.ExecutorUtils;
import com.u.boh.StringDecoder;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class ConfigHelper {
   /**
    * Set only as the last step of initConfig and read by isLoaded, so getConfigValue keeps loading
    * items on demand and scheduling init until the whole init sequence has finished.
    */
   private static final AtomicBoolean initialized = new AtomicBoolean(false);
   /**
    * Guards the worker-thread load in getConfig and the replacement in setConfig, so a worker that
    * waited for the lock sees an object another thread stored.
    */
   private static final Object mLock = new Object();
   /**
    * Volatile so an object stored by one thread is seen by the lock-free fast path in getConfig on
    * others; null until getConfig, loadConfig or setConfig stores one.
    */
   private static volatile SdkConfigData cachedConfig;

   /**
    * Int-valued switches in this class count as on only when the value is exactly 1, so 0, 2 or -1
    * all read as off. Accessors like this read the item directly rather than through
    * getConfigValue, so before initConfig finishes they trigger no loading and return whatever the
    * item currently holds.
    */
   public static boolean isAwNEnabled() {
      return DefaultConfigItems.awN.getIntValue() == 1;
   }

   public static boolean isAwOEnabled(){
      return DefaultConfigItems.awO.getIntValue() == 1;
   }

   public static boolean isAwMEnabled() {
      return DefaultConfigItems.awM.getIntValue() == 1;
   }

   public static String getImei() {
      return DefaultConfigItems.deviceIds.getImei();
   }

   public static String getOaid() {
      return DefaultConfigItems.deviceIds.getOaid();
   }

   public static List<String> getAwuList() {
      return DefaultConfigItems.awu.getStringList();
   }

   public static boolean isAxmEnabled() {
      return DefaultConfigItems.axm.getIntValue() == 1;
   }

   public static boolean isAxnEnabled() {
      return DefaultConfigItems.axn.getBooleanValue();
   }

   public static boolean isAxpEnabled() {
      return DefaultConfigItems.axp.getIntValue() == 1;
   }

   public static boolean isAxMEnabled() {
      return DefaultConfigItems.axM.getBooleanValue();
   }

   public static boolean isAxNEnabled() {
      return DefaultConfigItems.axN.getBooleanValue();
   }

   /**
    * Returns false whatever the configuration says.
    */
   public static boolean isNeverEnabled() {
      return false;
   }

   public static int getGoodIdcThresholdMs() {
      // The 200 ms fallback applies only while no SdkConfigData is cached; once one is cached, its
      // field is returned even if it is zero.
      return cachedConfig != null ? cachedConfig.goodIdcThresholdMs : 200;
   }

   public static int getAxPValue() {
      return DefaultConfigItems.axP.getIntValue();
   }

   public static double getAxxValue() {
      return DefaultConfigItems.axx.getFloatValue();
   }

   public static boolean isAyjEnabled() {
      return DefaultConfigItems.ayj.getBooleanValue();
   }

   public static int getAvMValue() {
      return DefaultConfigItems.avM.getIntValue();
   }

   public static boolean isAvREnabled(){
      ComponentsManager.get(DevelopMangerComponents.class);
      return DefaultConfigItems.avR.getIntValue() == 1;
   }

   public static boolean isAyyEnabled() {
      return DefaultConfigItems.ayy.getBooleanValue();
   }

   @Deprecated
   public static int getAwjValue() {
      return DefaultConfigItems.awj.getIntValue();
   }

   public static boolean isAyCEnabled() {
      return DefaultConfigItems.ayC.isSwitchOn();
   }

   public static boolean isAyVEnabled() {
      return DefaultConfigItems.ayV.getBooleanValue();
   }

   public static int getAyWValue() {
      return DefaultConfigItems.ayW.getIntValue();
   }

   /**
    * True for 2 or 3, while isAyXOdd is true for 1 or 3 on the same item, so 3 satisfies both
    * checks, 1 only the odd one, 2 only this one, and 0 neither.
    */
   public static boolean isAyXInRange() {
      int value = DefaultConfigItems.ayX.getIntValue();
      return value == 2 || value == 3;
   }

   public static boolean isAyNEnabled() {
      return DefaultConfigItems.ayN.isSwitchOn();
   }

   public static boolean isAvWEnabled() {
      return DefaultConfigItems.avW.getIntValue() == 1;
   }

   public static int getAvXValue() {
      return DefaultConfigItems.avX.getIntValue();
   }

   public static int getAvYValue() {
      return DefaultConfigItems.avY.getIntValue();
   }

   public static boolean isAwaPositive() {
      return DefaultConfigItems.awa.getIntValue() > 0;
   }

   /**
    * Reads the same avY item as getAvYValue, so it agrees with that getter returning 2.
    */
   public static boolean isAvYTwo(){
      return DefaultConfigItems.avY.getIntValue() == 2;
   }

   public static int getAvZValue() {
      return DefaultConfigItems.avZ.getIntValue();
   }

   public static boolean isAxiEnabled() {
      return DefaultConfigItems.axi.getIntValue() == 1;
   }

   public static int getAxjValue() {
      return DefaultConfigItems.axj.getIntValue();
   }

   @NonNull
   public static SdkConfigData getConfig() {
      // Fast path with no lock, relying on the volatile field.
      if (cachedConfig != null) {
         return cachedConfig;
      } else {
         // On the main thread the config is loaded without taking the lock
         if (Looper.getMainLooper() == Looper.myLooper()) {
            Logger.d(StringDecryptKt.decrypt(new byte[]{}, 130),
                    StringDecryptKt.decrypt(new byte[]{}, 241));
            // loadConfig already stores its result in cachedConfig; the assignment makes later
            // calls take the fast path.
            cachedConfig = loadConfig();
         } else {
            synchronized (mLock) {
               // Rechecked inside the lock because another worker may have loaded the config or
               // setConfig may have stored one while this thread waited; in that case the code
               // falls through and returns the stored object.
               if (cachedConfig == null) {
                  return loadConfig();
               }
            }
         }

         return cachedConfig;
      }
   }

   private static SdkConfigData loadConfig() {
      // Starts from a fresh object so an empty file or a parse failure still gives callers a
      // non-null SdkConfigData.
      SdkConfigData config = new SdkConfigData();
      String text = ConfigFileReader.readConfig(ServiceProvider.getContext());
      if (!TextUtils.isEmpty(text)) {
         try {
            JSONObject object = new JSONObject(text);
            // A parse exception is only logged, and the object is cached in whatever state it is
            // in at that point.
            config.parseJson(object);
         } catch (Exception e) {
            Logger.printStackTrace(e);
         }
      } else {
         Logger.d(StringDecryptKt.decrypt(new byte[]{}, 31),
                 StringDecoder.decode(new byte[]{}, 115));
      }

      // Cached even when the file text was empty or failed to parse, so later getConfig calls do
      // not re-read the file unless cachedConfig is replaced.
      cachedConfig = config;
      return config;
   }

   public static boolean isAwgEnabled() {
      return DefaultConfigItems.awg.getIntValue() == 1;
   }

   public static boolean isAwhEnabled() {
      return DefaultConfigItems.awh.getIntValue() == 1;
   }

   public static boolean isAwkEnabled() {
      return DefaultConfigItems.awk.getBooleanValue();
   }

   public static boolean isAxLEnabled() {
      return DefaultConfigItems.axL.getIntValue() == 1;
   }

   public static int getAwiValue() {
      return DefaultConfigItems.awi.getIntValue();
   }

   public static int getAxrValue() {
      return DefaultConfigItems.axr.getIntValue();
   }

   public static int getAxqValue() {
      return DefaultConfigItems.axq.getIntValue();
   }

   public static boolean isAxsEnabled() {
      return DefaultConfigItems.axs.getIntValue() == 1;
   }

   public static boolean isAxtEnabled() {
      return DefaultConfigItems.axt.getBooleanValue();
   }

   /**
    * Worked examples: 0.5 returns 0.5, 1.0 returns 1.0, while 0, -0.2 and 1.5 all return 0.3.
    */
   public static float getAxuRatio() {
      float value = DefaultConfigItems.axu.getFloatValue();
      // Values outside (0, 1] fall back to 0.3
      return value > 0.0F && value <= 1.0F ? value : 0.3F;
   }

   public static float getAxwRatio() {
      return DefaultConfigItems.axw.getFloatValue();
   }

   public static float getAxvRatio() {
      return DefaultConfigItems.axv.getFloatValue();
   }

   public static boolean isAxyEnabled() {
      return DefaultConfigItems.axy.getBooleanValue();
   }

   public static boolean isAxCEnabled() {
      return DefaultConfigItems.axC.getBooleanValue();
   }

   public static boolean isAxDPositive() {
      return DefaultConfigItems.axD.getIntValue() > 0;
   }

   public static boolean isAxKEnabled() {
      return DefaultConfigItems.axK.getIntValue() == 1;
   }

   public static long getAxIValue() {
      return DefaultConfigItems.axI.getLongValue();
   }

   public static boolean isAxOEnabled() {
      return DefaultConfigItems.axO.isSwitchOn();
   }

   public static IdcConfigNode getIdcConfigNode() {
      return DefaultConfigItems.idcConfig.getValue();
   }

   public static int getAxRValue() {
      return DefaultConfigItems.axR.getIntValue();
   }

   public static long getAxSValue() {
      return DefaultConfigItems.axS.getLongValue();
   }

   public static int getAxTValue() {
      return DefaultConfigItems.axT.getIntValue();
   }

   public static boolean isAweCountPositive() {
      return DefaultConfigItems.awe.getIntValue() > 0;
   }

   public static boolean isAwfEnabled() {
      return DefaultConfigItems.awf.getIntValue() == 1;
   }

   public static int getAweValue() {
      return DefaultConfigItems.awe.getIntValue();
   }

   @ForInvoker(methodId = "initConfigList")
   private static void registerComponentConfigs() {
      // Called by initConfig after DefaultConfigItems.init and before ConfigStore.loadAll, so each
      // component's items exist by the time stored values are loaded. The annotation tags it with
      // the method id initConfigList.
      CommonAdConfig.init();
      FeedAdConfig.init();
      FullscreenConfig.init();
      InterstitialConfig.init();
      RewardConfig.init();
      SplashScreenConfig.init();
   }

   public static List<String> getAwwList() {
      return DefaultConfigItems.aww.getStringList();
   }

   @NonNull
   public static List<String> getAwvList() {
      return DefaultConfigItems.awv.getStringList();
   }

   public static int getAxWValue() {
      return DefaultConfigItems.axW.getIntValue();
   }

   public static int getAxXValue() {
      return DefaultConfigItems.axX.getIntValue();
   }

   public static String getArm64SoUrl() {
      return DefaultConfigItems.TK_SO_URL_ARM64.getValue();
   }

   public static String getArmSoUrl() {
      return DefaultConfigItems.TK_SO_URL_ARM.getValue();
   }

   public static String getAwqString() {
      return DefaultConfigItems.awq.getValue();
   }

   public static String getAwrString() {
      return DefaultConfigItems.awr.getValue();
   }

   public static boolean isAvSEnabled() {
      return DefaultConfigItems.avS.getIntValue() == 1;
   }

   public static int getAvTValue() {
      return DefaultConfigItems.avT.getIntValue();
   }

   public static boolean isAvUEnabled() {
      return DefaultConfigItems.avU.getIntValue() == 1;
   }

   public static int getAvVValue() {
      return DefaultConfigItems.avV.getIntValue();
   }

   public static int getAwEValue() {
      return DefaultConfigItems.awE.getIntValue();
   }

   public static int getAwFValue() {
      return DefaultConfigItems.awF.getIntValue();
   }

   public static int getAwGValue() {
      return DefaultConfigItems.awG.getIntValue();
   }

   public static long getAwHMillis() {
      // Converts the item's minute count to milliseconds, for example 5 gives 300000. The cast to
      // long comes before the multiply, so a value like 40000 gives 2400000000 instead of
      // overflowing int.
      return 60000L * (long)DefaultConfigItems.awH.getIntValue();
   }

   public static boolean isAwQEnabled() {
      return DefaultConfigItems.awQ.getIntValue() == 1;
   }

   public static boolean isAwREnabled() {
      return DefaultConfigItems.awR.getIntValue() == 1;
   }

   public static int getAwYValue() {
      return DefaultConfigItems.awY.getIntValue();
   }

   public static boolean isAwZEnabled() {
      return DefaultConfigItems.awZ.getBooleanValue();
   }

   public static boolean isDeviceSupported() {
      return DeviceUtils.isSupported();
   }

   public static boolean isAxfEnabled() {
      // Unlike most neighbours, this goes through getBooleanConfig, so an early call loads the
      // item on demand and falls back to its default when the value is null.
      return getBooleanConfig(DefaultConfigItems.axf);
   }

   public static boolean isAxgDisabled() {
      // Inverted: true when the item reads false.
      return !DefaultConfigItems.axg.getBooleanValue();
   }

   public static boolean isAxeEnabled() {
      return getBooleanConfig(DefaultConfigItems.axe);
   }

   public static boolean isAxUOne() {
      // Exact float equality, so a stored 0.999 counts as false.
      return DefaultConfigItems.axU.getFloatValue() == 1.0F;
   }

   public static boolean isAxVEnabled() {
      return DefaultConfigItems.axV.isSwitchOn();
   }

   public static boolean isAxYEnabled() {
      return DefaultConfigItems.axY.isSwitchOn();
   }

   public static String getAxZString() {
      return DefaultConfigItems.axZ.getValue();
   }

   public static String getAyaString() {
      return DefaultConfigItems.aya.getValue();
   }

   public static String getAybString() {
      return DefaultConfigItems.ayb.getValue();
   }

   public static boolean isAydEnabled() {
      return DefaultConfigItems.ayd.getBooleanValue();
   }

   public static int getAyeValue() {
      return DefaultConfigItems.aye.getIntValue();
   }

   public static int getAygValue() {
      return DefaultConfigItems.ayg.getIntValue();
   }

   public static boolean isAylEnabled() {
      return DefaultConfigItems.ayl.getBooleanValue();
   }

   public static int getAymValue() {
      return DefaultConfigItems.aym.getIntValue();
   }

   public static boolean isAyKEnabled() {
      return DefaultConfigItems.ayK.isSwitchOn();
   }

   public static boolean isAyMEnabled() {
      return DefaultConfigItems.ayM.isSwitchOn();
   }

   public static boolean isAyREnabled() {
      return DefaultConfigItems.ayR.getBooleanValue();
   }

   public static int getAyTValue() {
      return DefaultConfigItems.ayT.getIntValue();
   }

   public static int getAySValue() {
      return DefaultConfigItems.ayS.getIntValue();
   }

   public static long getAwcLong() {
      return DefaultConfigItems.awc.getLongValue();
   }

   public static long getAwdLong() {
      return DefaultConfigItems.awd.getLongValue();
   }

   public static boolean isAvKEnabled() {
      return DefaultConfigItems.avK.getBooleanValue();
   }

   public static Long getAvLLong() {
      return DefaultConfigItems.avL.getLongValue();
   }

   public static boolean isAyXOdd() {
      int value = DefaultConfigItems.ayX.getIntValue();
      return value == 1 || value == 3;
   }

   public static long getAyYLong() {
      return DefaultConfigItems.ayY.getLongValue();
   }

   public static String getAzbString() {
      return DefaultConfigItems.azb.getValue();
   }

   public static JSONObject getJsonConfig(JsonConfigItem item) {
      // getConfigValue already substitutes the item's default for a null value; the check here
      // falls back to the default once more before returning.
      JSONObject jsonConfig = getConfigValue(item);
      return jsonConfig != null ? jsonConfig : item.getDefaultValue();
   }

   @WorkerThread
   public static synchronized void initConfig(Context context) {
      if (!initialized.get()) {
         Logger.d(StringDecoder.decode(new byte[]{}, 95),
                 StringDecryptKt.decrypt(new byte[]{}, 121));
         // The order matters: the default items must exist before components register theirs and
         // before ConfigStore fills them with stored values. getConfig then reads the file, and
         // the flag is set last so isLoaded turns true only after every step has run.
         DefaultConfigItems.init();
         registerComponentConfigs();
         ConfigStore.loadAll(context);
         getConfig();
         initialized.set(true);
      }
   }

   public static boolean isFlagSet(long flag) {
      // Bitwise test against the configured mask: with mask 6, flag 4 gives 4 & 6 = 4 and returns
      // true, flag 1 gives 0 and returns false, and flag 0 is false for any mask.
      return (flag & DefaultConfigItems.flagMask.getLongValue()) != 0L;
   }

   public static boolean isPreloadEnabled() {
      // Goes through getConfigValue, so it also triggers the on-demand load, and the Boolean
      // result is unboxed on return.
      return getConfigValue(DefaultConfigItems.H5_PRELOAD_SWITCH);
   }

   public static <T> T getConfigValue(@NonNull ConfigItem<T> item) {
      if (!isLoaded()) {
         // Load this item right away and finish the full init in the background
         Context context = ServiceProvider.getContext();
         // The single item is read synchronously on the caller's thread, which may be the main
         // thread, while the full init is deferred.
         ConfigStore.loadItem(context, item);
         // Each call made before the flag is set queues another task; the check in initConfig
         // turns the later ones into no-ops.
         ExecutorUtils.execute(new BackgroundTask() {
            @Override
            public final void doTask() {
               ConfigHelper.initConfig(context);
            }
         });
      }

      var value = item.getValue();
      // Null from the item means no stored value, so the item's default is returned.
      return value != null ? value : item.getDefaultValue();
   }

   public static int getIntByKey(String key) {
      return DefaultConfigItems.intByKey.getIntForKey(key);
   }

   public static int getIntValueByKey(final String key) {
      Integer value = DefaultConfigItems.intValueByKey.getValue(key);
      // A key with no value yields 0, not an exception.
      return value != null ? value : 0;
   }

   public static void setConfig(@NonNull SdkConfigData data) {
      synchronized (mLock) {
         // Written under the lock so a worker thread waiting in getConfig rechecks, finds this
         // object and does not replace it with a file load.
         cachedConfig = data;
      }
   }

   public static boolean isAxBEnabled() {
      return DefaultConfigItems.axB.getBooleanValue();
   }

   public static String getLogObiwanData() {
      return DefaultConfigItems.logObiwanData.getValue();
   }

   public static int getTKErrorDetailCount() {
      return DefaultConfigItems.tkErrorDetailCount.getIntValue();
   }

   @NonNull
   public static List<String> getTKPreloadMemCacheTemplates() {
      return DefaultConfigItems.tkPreloadMemCacheTemplates.getStringList();
   }

   public static String getUserAgent() {
      return DefaultConfigItems.userAgent.getValue();
   }

   public static boolean isLoaded() {
      // True only after initConfig has finished all its steps, not merely started them.
      return initialized.get();
   }

   public static boolean isAycEnabled() {
      return DefaultConfigItems.ayc.getBooleanValue();
   }

   /**
    * These typed wrappers unbox getConfigValue's result into a primitive; the null check keeps
    * unboxing from throwing by falling back to the item's default.
    */
   public static int getIntConfig(IntConfigItem item) {
      Integer value = getConfigValue(item);
      return value != null ? value : item.getDefaultValue();
   }

   public static long getLongConfig(LongConfigItem item) {
      Long value = getConfigValue(item);
      return value != null ? value : item.getDefaultValue();
   }

   public static boolean isIntConfigPositive(IntConfigItem item) {
      Integer value = getConfigValue(item);
      // The comparison is applied to the default as well, so an item with no value and a default
      // of 3 reads as positive.
      return value != null ? value > 0 : item.getDefaultValue() > 0;
   }

   public static double getDoubleConfig(DoubleConfigItem item) {
      Double value = getConfigValue(item);
      return value != null ? value : item.getDefaultValue();
   }

   public static boolean isPlayableEventEnabled() {
      return getBooleanConfig(DefaultConfigItems.PLAYABLE_EVENT_ENABLED);
   }

   public static boolean isDidReportForced() {
      return getBooleanConfig(DefaultConfigItems.DID_REPORT_FORCED);
   }

   public static boolean getBooleanConfig(BoolConfigItem item) {
      Boolean value = getConfigValue(item);
      return value != null ? value : item.getDefaultValue();
   }

   public static String getStringConfig(StringConfigItem item) {
      String value = getConfigValue(item);
      return value != null ? value : item.getDefaultValue();
   }

   public static int getBannerAdNum() {
      // Reads CommonAdConfig items directly, so like the DefaultConfigItems getters it causes no
      // on-demand load before init; these items are registered during initConfig via
      // registerComponentConfigs.
      return CommonAdConfig.bannerAdNum.getIntValue();
   }

   public static boolean isBannerVideoPreCacheEnabled() {
      return CommonAdConfig.bannerVideoPreCache.getBooleanValue();
   }

   public static int getVideoPreCacheValue() {
      return CommonAdConfig.videoPreCacheSize.getIntValue();
   }

   public static boolean isCacheDedupEnabled() {
      return CommonAdConfig.cacheDedup.getBooleanValue();
   }

   /** Seconds after a mini-program jump at which the SDK checks whether the app went to the background. */
   public static int getSmallAppBackgroundCheckDelay() {
      // Returns the raw int with no range check, so zero or negative values reach callers
      // unchanged.
      return CommonAdConfig.smallAppBackgroundCheckDelay.getIntValue();
   }
}
