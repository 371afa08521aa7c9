/*
 * A process-wide singleton, created lazily with double-checked locking, that holds one reward
 * interaction event. setStatus and updateState change that shared event under the instance lock.
 * The first time its status reaches completed, the ad's registered listener is notified and an
 * extra-reward log is reported, and a flag keeps this from repeating until reset. After every
 * update, each live JS handler receives the current event and dead weak references are pruned.
 * reset clears the event, both one-time flags and the caller context, so the next ad starts fresh.
 * setCallerContext supplies the context used for status locking and the config that isNeoScan
 * reads.
 */
package com.kwad.components.ad.reward.interaction;

import app.util.codec.StringDecryptKt;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.listener.RewardListenerRegistry;
import com.kwad.components.core.webview.jshandler.JsOrientationHandler;
import com.kwad.sdk.core.adlog.AdLogRecord;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.ToastUtil;
import com.u.boh.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class InteractionStateManager {
   /**
    * volatile lets the double-checked initialization in getInstance publish a fully constructed
    * instance to other threads.
    */
   private static volatile InteractionStateManager sInstance;
   private RewardPresenterContext mCallerContext;
   @Nullable
   private RewardEvent mState;
   private volatile boolean mStateReported = false;
   private volatile boolean mTipShown = false;
   /**
    * Handlers are held weakly so registering them does not keep them alive; the copy-on-write list
    * lets updateState remove entries while it iterates over a snapshot.
    */
   private List<WeakReference<JsOrientationHandler>> mListeners = new CopyOnWriteArrayList();

   private InteractionStateManager() {
   }

   public static InteractionStateManager getInstance() {
      if (sInstance == null) {
         synchronized(InteractionStateManager.class) {
            if (sInstance == null) {
               sInstance = new InteractionStateManager();
            }
         }
      }
      return sInstance;
   }

   private synchronized boolean isCompleted() {
      boolean defaultResult = false;
      boolean completed = defaultResult;
      // A null event counts as not completed.
      if (this.mState != null) {
         if (this.mState.status != RewardEvent.STATUS_COMPLETED) {
            completed = defaultResult;
         } else {
            completed = true;
         }
      }

      return completed;
   }

   private boolean isNeoScan() {
      // With no caller context the config is treated as absent, which gives false.
      AdGlobalConfigInfo configInfo = this.mCallerContext == null ? null : this.mCallerContext.mAdResultData.adGlobalConfigInfo;
      boolean neoScan;
      if (configInfo != null && configInfo.neoPageType == 1) {
         neoScan = true;
      } else {
         neoScan = false;
      }

      return neoScan;
   }

   public final void addListener(JsOrientationHandler handler) {
      StringBuilder message = new StringBuilder(StringDecoder.decode(new byte[]{}, 73));
      message.append(handler);
      Logger2.d(StringDecoder.decode(new byte[]{}, 118), message.toString());
      // Null handlers are logged but not stored; a handler added twice gets two entries and is
      // notified twice per update.
      if (handler != null) {
         this.mListeners.add(new WeakReference(handler));
      }
   }

   @NonNull
   public final synchronized RewardEvent getState() {
      // The event is created lazily with status 0, so callers never receive null.
      if (this.mState == null) {
         this.mState = InteractionHelper.createState();
         this.mState.status = 0;
      }

      StringBuilder message = new StringBuilder(StringDecoder.decode(new byte[]{}, 196));
      message.append(this.mState.status);
      Logger2.d(StringDecoder.decode(new byte[]{}, 130), message.toString());
      return this.mState;
   }

   public final synchronized void reset() {
      // Clearing mStateReported lets the completed notification and report fire again for the next
      // event.
      this.mState = null;
      this.mTipShown = false;
      this.mStateReported = false;
      this.mCallerContext = null;
   }

   public final void setCallerContext(RewardPresenterContext callerContext) {
      this.mCallerContext = callerContext;
   }

   public final synchronized void setStatus(AdTemplate adTemplate, int status) {
      StringBuilder message = new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 193));
      message.append(status);
      Logger2.d(StringDecoder.decode(new byte[]{}, 76), message.toString());
      // a NONE status is ignored while the caller context is locked
      if (this.mCallerContext != null && this.mCallerContext.isStatusLocked() && status == RewardEvent.STATUS_NONE) {
         Logger2.d(StringDecoder.decode(new byte[]{}, 2), StringDecryptKt.decrypt(new byte[]{}, 57));
      } else {
         // getInstance() is this same singleton, so this reads or creates the shared event,
         // changes its status, and routes it through updateState for reporting and handler
         // notification; the reentrant lock lets these nested synchronized calls proceed.
         RewardEvent state = getInstance().getState();
         state.setStatus(status);
         getInstance().updateState(adTemplate, state);
      }

   }

   public final void showTip(Context context) {
      boolean completed = this.isCompleted();
      StringBuilder message = new StringBuilder(StringDecoder.decode(new byte[]{}, 93));
      message.append(completed);
      message.append(StringDecryptKt.decrypt(new byte[]{}, 247));
      message.append(this.mTipShown);
      Logger2.d(StringDecryptKt.decrypt(new byte[]{}, 80), message.toString());
      // The toast needs a completed event, and mTipShown suppresses repeats until reset.
      if (!this.mTipShown && completed) {
         this.mTipShown = true;
         ToastUtil.showToast(context, StringDecryptKt.decrypt(new byte[]{}, 56));
      }

   }

   public final synchronized void updateState(AdTemplate adTemplate, RewardEvent state) {
      // A null template skips the whole update: the stored event is not replaced and no handler is
      // notified.
      if (adTemplate != null) {
         StringBuilder message = new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 140));
         message.append(state.toJson().toString());
         Logger2.d(StringDecoder.decode(new byte[]{}, 194), message.toString());
         this.mState = state;
         // Example: the first update with completed status sets the flag, notifies the listener
         // registered under the template's unique id, and logs; a later completed update finds the
         // flag set and only notifies handlers.
         if (this.mState.status == RewardEvent.STATUS_COMPLETED && !this.mStateReported) {
            this.mStateReported = true;
            InteractionHelper.notifyExtraReward(this.mState, RewardListenerRegistry.getListener(adTemplate.getUniqueId()));
            AdLogRecord.reportExtraReward(adTemplate, this.isNeoScan());
         }

         Iterator iterator = this.mListeners.iterator();

         while(iterator.hasNext()) {
            WeakReference reference = (WeakReference)iterator.next();
            if (reference.get() == null) {
               // the handler has been garbage-collected
               this.mListeners.remove(reference);
            } else {
               // getState returns the event just stored, so every live handler receives the
               // updated event.
               RewardEvent current = this.getState();
               StringBuilder notifyMessage = new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 59));
               notifyMessage.append(current.toJson().toString());
               Logger2.d(StringDecoder.decode(new byte[]{}, 77), notifyMessage.toString());
               ((JsOrientationHandler)reference.get()).notifyState(current);
            }
         }

      }
   }
}
