/*
 * Shows a coupon dialog for a reward ad at the centre of the coupon list. It anchors on the list's
 * first child if the list has one, otherwise on the list itself, and posts a task that opens the
 * dialog at that point. onBind must run before showDialog, because both showDialog and the posted
 * task read the ad template that onBind copies from the caller context. Once a dialog has been
 * shown, the mShown flag stops further attempts. As the dialog's action listener, this class
 * forwards coupon clicks to the caller context's ad click handling.
 */
package com.kwad.components.ad.reward.coupon;

import app.util.codec.StringDecryptKt;

import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.ad.reward.config.RewardConfig2;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adutil.AdInfoHelper;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.mvp.MvpPresenter;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.view.display.DisplayUtils;
import com.u.boh.StringDecoder;

public final class CouponPresenter extends BasePresenter implements CouponDialogFragment.DialogActionListener {
   private AdTemplate mAdTemplate;
   private boolean mShown = false;

   /**
    * True only when the config enables coupons for this ad, product info exists and its coupon
    * list is non-empty; any failed check leaves the false default.
    */
   private static boolean hasCoupon(AdInfo adInfo) {
      boolean defaultResult = false;
      AdProductInfo adProductInfo = AdInfoUtils.getAdProductInfo(adInfo);
      boolean result = defaultResult;
      if (RewardConfig2.isCouponEnabled(adInfo)) {
         result = defaultResult;
         if (adProductInfo != null) {
            result = defaultResult;
            if (!adProductInfo.isCouponListEmpty()) {
               result = true;
            }
         }
      }

      return result;
   }

   @Override
   public final void onBind() {
      super.onBind();
      // Cached because showDialog and its posted task read the template later instead of going
      // back to the caller context.
      this.mAdTemplate = ((MvpPresenter)this.mCallerContext).mAdTemplate;
   }

   @Override
   public final void onCouponClick() {
      // The fixed arguments 1, 29 and 1 are passed unchanged; their meaning is defined by the
      // caller context's click handling.
      this.mCallerContext.handleAdClick(1, this.getContext(), 29, 1);
   }

   public final void showDialog() {
      StringBuilder message = new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 96));
      message.append(this.mShown);
      Logger2.d(StringDecoder.decode(new byte[]{}, 159), message.toString());
      // mShown is set only inside the posted task, so calls made before that task runs are not
      // blocked by it.
      if (!this.mShown) {
         AdInfo adInfo = AdInfoHelper.getAdInfo(this.mAdTemplate);
         ViewGroup container = (ViewGroup)this.mCallerContext.mRootContainer.findViewById(R.id.ksad_reward_order_coupon_list);
         // Without the coupon list view there is nothing to anchor to, so no dialog is shown.
         if (container != null) {
            // anchor the dialog on the first coupon item if there is one
            View anchor = container;
            if (container.getChildCount() > 0) {
               anchor = container.getChildAt(0);
            }

            final int[] location = DisplayUtils.getCenterInWindow(anchor);
            // An ad without coupons or a null centre location skips the dialog entirely.
            if (hasCoupon(adInfo) && location != null) {
               // Posting to the anchor defers the dialog to the view's UI message queue instead of
               // opening it inside this call.
               anchor.post(new BackgroundTask() {
                  @Override
                  public final void doTask() {
                     StringBuilder locationMessage = new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 184));
                     locationMessage.append(location[0]);
                     locationMessage.append(StringDecoder.decode(new byte[]{}, 82));
                     locationMessage.append(location[1]);
                     Logger2.d(StringDecoder.decode(new byte[]{}, 44), locationMessage.toString());
                     CouponDialogFragment.showCouponDialog(CouponPresenter.this.getActivity(), CouponPresenter.this.mAdTemplate, CouponPresenter.this, location);
                     // The flag is set after the show call, so if showCouponDialog throws, later
                     // calls can still try again.
                     CouponPresenter.this.mShown = true;
                  }
               });
            }

         }
      }
   }
}
