/*
 * Tracks which ads are on screen and which page proxies are alive, and decides when a push ad may
 * be shown. Ads reach this singleton through attachAd, and their lifecycle callbacks then drive
 * it: each shown ad is added to a weakly keyed registry and, if eligible, gets a PushAdScheduler
 * that starts loading a push ad. Closing an ad, or destroying the last page proxy, re-checks
 * isPushAllowed and prompts each scheduler to post its show attempt on the main thread. Schedulers
 * remove themselves through removeScheduler once their push is dismissed.
 */
package com.kwad.components.ad.push;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.internal.api.AdLifecycleListener;
import com.kwad.components.core.internal.api.AdTemplateHolder;
import com.kwad.components.core.proxy.PageProxy;
import com.kwad.components.core.proxy.PageProxyListener;
import com.kwad.components.core.proxy.PageProxyRegistry;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.adutil.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class AdPushManager implements AdLifecycleListener {

   private static volatile AdPushManager sInstance;
   /**
    * Used as a set of shown ad holders, with sPlaceholder as the value. Weak keys let a holder
    * that is never closed drop out once it is garbage-collected.
    */
   private Map<AdTemplateHolder, Object> mAdRegistry;
   /**
    * Holds one scheduler per shown ad that passed supportsPush, until that scheduler's push is
    * dismissed.
    */
   private List<PushAdScheduler> mSchedulers;
   private final PageProxyListener mProxyListener;
   // Ad styles whose presence on screen blocks push ads
   private Set<Integer> mPushAdStyles;
   private static final Object sPlaceholder = new Object();
   /**
    * Used as a set of live page proxies. While it is non-empty, isPushAllowed returns false.
    */
   private Map<PageProxy, Object> mPushListeners;

   private AdPushManager() {
      this.mPushAdStyles = new HashSet();
      this.mSchedulers = new ArrayList();
      this.mAdRegistry = new WeakHashMap();
      this.mPushListeners = new WeakHashMap();
      this.mProxyListener = new PageProxyListener() {
         @Override
         public final void onProxyCreate(PageProxy listener) {
            super.onProxyCreate(listener);
            AdPushManager.this.mPushListeners.put(listener, AdPushManager.getPlaceholder());
         }
         @Override
         public final void onProxyDestroy(PageProxy listener) {
            super.onProxyDestroy(listener);
            AdPushManager.this.mPushListeners.remove(listener);
            // Only the removal of the last proxy can lift this block, so the re-check is done only
            // then.
            if (AdPushManager.this.mPushListeners.isEmpty()) {
               AdPushManager.this.notifyPushState();
            }
         }
         @Override
         public final void onDestroy(Object obj) {
            this.onProxyDestroy((PageProxy)obj);
         }
         @Override
         public final void onCreate(Object obj) {
            this.onProxyCreate((PageProxy)obj);
         }
      };
      // The constructor runs once per process through getInstance, so the listener is registered
      // once.
      PageProxyRegistry.getInstance().addListener(this.mProxyListener);
      this.mPushAdStyles.add(2);
      this.mPushAdStyles.add(3);
      this.mPushAdStyles.add(13);
      this.mPushAdStyles.add(6);
   }

   private boolean isSupportedStyle(AdTemplate template) {
      if (template == null) {
         return false;
      }
      return this.mPushAdStyles.contains(template.adStyle);
   }

   private void registerAd(AdTemplateHolder holder) {
      this.mAdRegistry.put(holder, sPlaceholder);
      // The holder is recorded even when it has no push support, because its ad style may still
      // block pushes from other ads.
      if (supportsPush(holder)) {
         PushAdScheduler scheduler = new PushAdScheduler(holder);
         scheduler.loadPushAd();
         this.mSchedulers.add(scheduler);
      }
   }

   private void unregisterAd(AdTemplateHolder holder) {
      this.mAdRegistry.remove(holder);
      // Every scheduler sees the closed holder. Each one ignores holders whose template is not its
      // own.
      Iterator<PushAdScheduler> iterator = this.mSchedulers.iterator();
      while (iterator.hasNext()) {
         iterator.next().onAdRefreshed(holder);
      }
      // Closing an ad of another style cannot change isPushAllowed, so no notification is needed.
      if (this.isSupportedStyle(holder.getAdTemplate())) {
         this.notifyPushState();
      }
   }

   public static AdPushManager getInstance() {
      // Double-checked locking on the volatile field creates the instance once, even under
      // concurrent first calls.
      if (AdPushManager.sInstance == null) {
         synchronized (AdPushManager.class) {
            if (null == AdPushManager.sInstance) {
               AdPushManager.sInstance = new AdPushManager();
            }
         }
      }
      return AdPushManager.sInstance;
   }

   private synchronized void notifyPushState() {
      boolean isAllowed = this.isPushAllowed();
      Logger2.d(StringDecryptKt.decryptString(new byte[] {}, 51), StringDecryptKt.decryptString(new byte[] {}, 235) + isAllowed);
      // A blocked state does nothing here. Schedulers get another chance on the next close or the
      // next proxy teardown.
      if (isAllowed) {
         Iterator<PushAdScheduler> iterator = this.mSchedulers.iterator();
         while (iterator.hasNext()) {
            iterator.next().schedulePush();
         }
      }
   }

   public static Object getPlaceholder() {
      return AdPushManager.sPlaceholder;
   }

   /**
    * Both the holder's own flag and the ad info's due check must pass.
    */
   private static boolean supportsPush(AdTemplateHolder holder) {
      if (!holder.supportPushAd()) {
         return false;
      }
      return AdInfoUtils.isAdPushDue(AdInfoHelper.getAdInfo(holder.getAdTemplate()));
   }

   @Override
   public final void onAdShow(AdTemplateHolder holder) {
      this.registerAd(holder);
   }

   @Override
   public final void onAdClose(AdTemplateHolder holder) {
      this.unregisterAd(holder);
      // Detaching after unregistering stops any further callbacks for a holder that has already
      // been cleaned up.
      this.detachAd(holder);
   }

   /**
    * For example, with one registered holder whose template has style 3, this returns false. With
    * only style-1 holders and no live proxies, it returns true.
    */
   public final synchronized boolean isPushAllowed() {
      for (AdTemplateHolder holder : this.mAdRegistry.keySet()) {
         if (this.isSupportedStyle(holder.getAdTemplate())) {
            return false;
         }
      }
      return this.mPushListeners.isEmpty();
   }

   public final void attachAd(AdTemplateHolder holder) {
      if (holder != null) {
         holder.addLifecycleListener(this);
      }
   }

   public final void detachAd(AdTemplateHolder holder) {
      if (holder != null) {
         holder.removeLifecycleListener(this);
      }
   }

   public final void removeScheduler(PushAdScheduler scheduler) {
      if (scheduler != null) {
         this.mSchedulers.remove(scheduler);
      }
   }
}
