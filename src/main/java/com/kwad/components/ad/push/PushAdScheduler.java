/*
 * Loads, holds and shows the push ad for one shown ad. The manager creates it and calls
 * loadPushAd, which fetches a push creative for the ad's scene. When the ad closes, onAdRefreshed
 * posts this Runnable after the ad's configured delay. schedulePush posts it after 500 ms instead,
 * unless a delayed post is already queued. run waits for any open dialog, then tryShowPush
 * re-checks the manager and shows the loaded view at most once.
 */
package com.kwad.components.ad.push;

import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.base.listener.AdShowCallback;
import com.kwad.components.core.dialog.manager.DialogDismissListener;
import com.kwad.components.core.dialog.manager.DialogShowManager;
import com.kwad.components.core.internal.api.AdTemplateHolder;
import com.kwad.components.core.request.AdLoadResult;
import com.kwad.components.core.request.AdLoader;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adutil.AdInfoHelper;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ConfigFileReader;
import com.u.boh.StringDecoder;

import java.util.List;

public final class PushAdScheduler implements Runnable {

   private final AdTemplate mAdTemplate;
   @Nullable
   private PushAdView mPushAd;
   /**
    * Built on the main looper, so every posted run executes on the main thread, as tryShowPush
    * requires.
    */
   private static final Handler sHandler;
   /**
    * Set before show, so repeated posts of this Runnable cannot show the same push twice.
    */
   private boolean mRequested;
   private final long mWindowTime;
   /**
    * Shared by all schedulers. While true, loadPushAd in any instance returns early, so only one
    * load is in flight.
    */
   private static volatile boolean sPending;

   static {
      sHandler = new Handler(Looper.getMainLooper());
   }

   public PushAdScheduler(@NonNull AdTemplateHolder holder) {
      this.mRequested = false;
      this.mAdTemplate = holder.getAdTemplate();
      this.mWindowTime = AdInfoUtils.getAdPushShowAfterTimeMs(AdInfoHelper.getAdInfo(this.mAdTemplate));
      Logger2.d(StringDecoder.decryptString(new byte[] {}, 233), StringDecoder.decryptString(new byte[] {}, 189) + this.mAdTemplate.hashCode() + StringDecryptKt.decryptString(new byte[] {}, 66) + this.mWindowTime);
   }

   @MainThread
   private void tryShowPush() {
      // The state may have changed between posting and running, so it is checked again here.
      if (!AdPushManager.getInstance().isPushAllowed()) {
         Logger2.d(StringDecoder.decryptString(new byte[] {}, 48), StringDecoder.decryptString(new byte[] {}, 158));
         return;
      }
      // Clearing this lets another scheduler load after this attempt, even when no view was ready.
      sPending = false;
      if (!this.mRequested) {
         // A missing view means the load failed, returned no push creative, or has not finished
         // yet. In any of these cases, nothing is shown.
         if (this.mPushAd != null) {
            if (this.mPushAd.isReady()) {
               this.mRequested = true;
               this.mPushAd.show(new AdShowCallback() {
                  @Override
                  public final void onShow() {
                     // Records the show time on disk, presumably for later due checks.
                     ConfigFileReader.setLastPushTime(System.currentTimeMillis());
                     PushAdHelper.getInstance().onPushShow();
                  }

                  @Override
                  public final void onDismiss() {
                     Logger2.d(StringDecoder.decryptString(new byte[] {}, 138), StringDecryptKt.decryptString(new byte[] {}, 22));
                     PushAdHelper.getInstance().onPushClose();
                     // After dismissal this scheduler leaves the manager's list, so
                     // notifyPushState no longer reaches it.
                     AdPushManager.getInstance().removeScheduler(PushAdScheduler.this);
                  }

               });
            }
         }
      }
   }

   @Override
   public final void run() {
      if (DialogShowManager.getInstance().isShowing()) {
         // If a dialog is visible, the show waits until it is dismissed. The listener removes
         // itself so it fires only once.
         DialogShowManager.getInstance().addDismissListener(new DialogDismissListener() {
            @Override
            public final void onDismiss() {
               DialogShowManager.getInstance().removeDismissListener(this);
               PushAdScheduler.this.tryShowPush();
            }

         });
      } else {
         this.tryShowPush();
      }
   }

   public final void onAdRefreshed(AdTemplateHolder holder) {
      AdTemplate template = holder.getAdTemplate();
      // Called for every closed ad, so holders with another template are ignored.
      if (!template.equals(this.mAdTemplate)) {
         Logger2.d(StringDecoder.decryptString(new byte[] {}, 35), StringDecoder.decryptString(new byte[] {}, 22));
         return;
      }
      Logger2.d(StringDecryptKt.decryptString(new byte[] {}, 37), StringDecoder.decryptString(new byte[] {}, 65) + this.mWindowTime + StringDecoder.decryptString(new byte[] {}, 226) + template.hashCode());
      if (holder.supportPushAd()) {
         // Posted with what 1000001, which is the id schedulePush checks before adding its own
         // retry.
         sendDelayed(1000001, this, this.mWindowTime);
      }
   }

   public final void loadPushAd() {
      Logger2.w(StringDecoder.decryptString(new byte[] {}, 62), StringDecryptKt.decryptString(new byte[] {}, 137) + sPending);
      if (sPending) {
         return;
      }
      // Without a scene there is nothing to request, and sPending is left untouched.
      if (this.mAdTemplate.mAdScene != null) {
         sPending = true;
         AdLoader.load(this.mAdTemplate.mAdScene, new AdLoader.LoadCallback() {
            @Override
            public final void onAdLoaded(@Nullable List<AdLoadResult> adLoadInfoList) {
               Logger2.d(StringDecryptKt.decryptString(new byte[] {}, 9), StringDecoder.decryptString(new byte[] {}, 140) + adLoadInfoList);
               if (adLoadInfoList != null) {
                  if (adLoadInfoList.size() > 0) {
                     // Only the first result is used. An empty or null list clears sPending so
                     // that a later call can retry.
                     AdTemplate template = adLoadInfoList.get(0).getAdTemplate();
                     if (!AdInfoUtils.hasPushTkTemplate(AdInfoHelper.getAdInfo(template))) {
                        sPending = false;
                        Logger2.d(StringDecoder.decryptString(new byte[] {}, 218), StringDecryptKt.decryptString(new byte[] {}, 13));
                     } else {
                        Logger2.d(StringDecoder.decryptString(new byte[] {}, 180), StringDecryptKt.decryptString(new byte[] {}, 52));
                        Context context = ServiceProvider.getContext();
                        // sPending stays true after a successful load until tryShowPush clears it.
                        mPushAd = new PushAdView(context, template);
                     }
                  } else {
                     sPending = false;
                  }
               } else {
                  sPending = false;
               }
            }

            @Override
            public final void onError(int errCode, String errMsg) {
               Logger2.d(StringDecryptKt.decryptString(new byte[] {}, 77), StringDecryptKt.decryptString(new byte[] {}, 185) + errMsg);
               // A failed request clears the guard, and mPushAd stays null.
               sPending = false;
            }

            @Override
            public final void onRequestResult(int adNumber) {
            }

         });
      }
   }

   public final void schedulePush() {
      String decryptString = StringDecoder.decryptString(new byte[] {}, 78);
      Logger2.d(decryptString, StringDecoder.decryptString(new byte[] {}, 67));
      // Only retry when no delayed push from a closed ad is pending
      if (!sHandler.hasMessages(1000001)) {
         Logger2.d(StringDecryptKt.decryptString(new byte[] {}, 114), StringDecoder.decryptString(new byte[] {}, 15));
         // A retry uses what 1000002 and a fixed 500 ms delay, much shorter than the window delay.
         sendDelayed(1000002, this, 500);
      }
   }

   private static void sendDelayed(int msgId, Runnable runnable, long delay) {
      Handler handler = sHandler;
      // Setting the Runnable as the message callback makes the handler run it directly. Setting
      // what lets hasMessages find pending posts by id.
      Message msg = Message.obtain(handler, runnable);
      msg.what = msgId;
      handler.sendMessageDelayed(msg, delay);
   }
}
