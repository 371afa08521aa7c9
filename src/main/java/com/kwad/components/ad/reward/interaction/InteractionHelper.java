/*
 * Static helpers around the app's reward listener: they forward an extra-reward event, create the
 * initial event, and check by reflection whether the listener's class exposes a method with a
 * given name.
 */
package com.kwad.components.ad.reward.interaction;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.api.KsRewardVideoAd;

import java.lang.reflect.Method;

public final class InteractionHelper {
   public static void notifyExtraReward(RewardEvent state, KsRewardVideoAd.RewardAdInteractionListener listener) {
      if (listener != null) {
         if (state != null) {
            try {
               // Anything the listener's callback throws is swallowed, so the caller carries on
               // regardless.
               listener.onExtraRewardVerify(state.getType());
            } catch (Throwable ignored) {
            }
         }

      }
   }

   public static RewardEvent createState() {
      return new RewardEvent(1);
   }

   public static boolean hasCallbackMethod(KsRewardVideoAd.RewardAdInteractionListener listener) {
      if (listener == null) {
         return false;
      }

      try {
         // getMethods lists public methods, including inherited ones, so a matching method
         // declared on a superclass or interface also counts.
         for (Method method : listener.getClass().getMethods()) {
            if (StringDecryptKt.decrypt(new byte[]{}, 173).equals(method.getName())) {
               return true;
            }
         }
      } catch (Throwable ignored) {
      }

      return false;
   }
}
