/*
 * Builds and animates the coupon card shown inside the dialog. The constructor inflates the layout
 * and wires up the views. onBind fills the texts from the first coupon in the ad's product info,
 * then posts a grow-in of the card. When the grow-in ends, it reports an ad event, fades the
 * background over the configured show duration and schedules the exit for the same delay. The exit
 * shrinks the card, also moving it toward originPosition when it can, and on its end asks the
 * listener to dismiss. CouponViewModel turns a CouponInfo into the display texts.
 */
package com.kwad.components.ad.reward.coupon;

import app.util.codec.StringDecryptKt;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.ad.reward.apkinfo.BaseRewardView;
import com.kwad.components.ad.reward.apkinfo.RewardData;
import com.kwad.components.ad.reward.config.RewardConfig2;
import com.kwad.sdk.R;
import com.kwad.sdk.context.ContextUtils2;
import com.kwad.sdk.core.adlog.AdLogRecord;
import com.kwad.sdk.core.response.adutil.AdInfoHelper;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.HandlerUtils;
import com.kwad.sdk.view.display.DisplayUtils;
import com.u.boh.StringDecoder;

import java.util.List;

public final class CouponDialogView extends BaseRewardView implements View.OnClickListener {
   private final ViewGroup rootView;
   private View cardView;
   private ImageView bgView;
   private TextView titleText;
   private TextView contentText;
   private TextView descText;
   private Button actionButton;
   @Nullable
   private CouponActionListener listener;
   /**
    * Target coordinates for the exit movement; they are used only when at least two entries are
    * present.
    */
   private int[] originPosition;

   public CouponDialogView(Context context, @Nullable ViewGroup parent, @Nullable int[] originPosition) {
      this.originPosition = originPosition;
      // Inflated without attaching to the parent; the dialog places the returned root itself
      // through getContentView.
      this.rootView = (ViewGroup)ContextUtils2.inflateView(context, R.layout.ksad_reward_coupon_dialog, parent, false);
      this.bindViews(this.rootView);
   }

   @Override
   public final ViewGroup getContentView() {
      return this.rootView;
   }

   @Override
   public final void onBind(final RewardData rewardData) {
      super.onBind(rewardData);
      // A null model makes bindCoupon return early, so the layout's own texts remain.
      this.bindCoupon(CouponViewModel.fromTemplate(rewardData.getAdTemplate()));
      // Read once so that the background fade and the exit delay share the same value.
      final long showDuration = RewardConfig2.getCouponShowDuration();
      // Queued on the view's message queue rather than run at once, so the grow-in starts after
      // the current UI work, such as attaching the view.
      this.rootView.post(new BackgroundTask() {
         @Override
         public final void doTask() {
            final Animator showAnimator = getShowAnimator(CouponDialogView.this, getCardView(CouponDialogView.this));
            showAnimator.addListener(new AnimatorListenerAdapter() {
               @Override
               public final void onAnimationEnd(Animator animation) {
                  super.onAnimationEnd(animation);
                  // Removing the listener makes the event report, the fade and the exit scheduling
                  // happen at most once for this animator.
                  showAnimator.removeListener(this);
                  AdLogRecord.reportAdEvent(rewardData.getAdTemplate(), 169, null);
                  // The fade and the delayed exit both start at the grow-in's end and both use
                  // showDuration. For example, with a value of 3000, the background reaches zero
                  // alpha just as the exit begins 3000 ms later.
                  Animator fadeAnimator = getBgFadeAnimator(CouponDialogView.this, getBgView(CouponDialogView.this), showDuration);
                  fadeAnimator.start();
                  // Leave the dialog once the coupon has been shown for the configured time
                  HandlerUtils.postDelayed(new Runnable() {
                     @Override
                     public final void run() {
                        triggerExitAnimation(CouponDialogView.this);
                     }
                  }, null, showDuration);
               }
            });
            showAnimator.start();
         }
      });
   }

   public final void setListener(@Nullable CouponActionListener listener) {
      this.listener = listener;
   }

   @Override
   public final void onClick(View view) {
      // Only actionButton has this view registered as its click listener. Without a listener the
      // click is ignored.
      if (view.equals(this.actionButton)) {
         if (this.listener != null) {
            this.listener.onCouponClick();
         }
      }
   }

   private void bindViews(ViewGroup group) {
      this.cardView = group.findViewById(R.id.ksad_coupon_dialog_card);
      this.bgView = group.findViewById(R.id.ksad_coupon_dialog_bg);
      this.titleText = group.findViewById(R.id.ksad_coupon_dialog_title);
      this.contentText = group.findViewById(R.id.ksad_coupon_dialog_content);
      this.descText = group.findViewById(R.id.ksad_coupon_dialog_desc);
      this.actionButton = group.findViewById(R.id.ksad_coupon_dialog_btn_action);
      this.actionButton.setOnClickListener(this);
   }

   /**
    * Each text is set only if its view was found, so a layout missing an id leaves that view alone
    * instead of failing.
    */
   private void bindCoupon(CouponViewModel model) {
      if (model == null) {
         return;
      }

      if (this.titleText != null) {
         this.titleText.setText(model.getTitle());
      }

      if (this.contentText != null) {
         this.contentText.setText(model.buildValueSpan(this.rootView.getContext()));
      }

      if (this.descText != null) {
         this.descText.setText(model.getBaseText());
      }

      if (this.actionButton != null) {
         this.actionButton.setText(model.getActionText());
      }

   }

   /**
    * Plays two animations of the view from 0 to 1 together over 300 ms; the card's grow-in is
    * built here.
    */
   public static Animator getShowAnimator(CouponDialogView dialogView, View view) {
      return createShowAnimator(view);
   }

   private static Animator createShowAnimator(View view) {
      ObjectAnimator firstGrowAnimator = ObjectAnimator.ofFloat(view, StringDecryptKt.decryptString(new byte[]{}, 131), new float[]{0.0F, 1.0F});
      ObjectAnimator secondGrowAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 196), new float[]{0.0F, 1.0F});
      AnimatorSet showSet = new AnimatorSet();
      showSet.setDuration(300L);
      showSet.playTogether(new Animator[]{firstGrowAnimator, secondGrowAnimator});
      return showSet;
   }

   public static void triggerExitAnimation(CouponDialogView dialogView) {
      dialogView.startExitAnimation();
   }

   /**
    * The listener's onDialogDismiss runs only after the exit animation ends. With no listener set,
    * nothing closes the dialog from here.
    */
   private void startExitAnimation() {
      final Animator exitAnimator = this.createExitAnimator(this.cardView);
      exitAnimator.addListener(new AnimatorListenerAdapter() {
         @Override
         public final void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            exitAnimator.removeListener(this);
            if (getListener(CouponDialogView.this) != null) {
               getListener(CouponDialogView.this).onDialogDismiss();
            }

         }
      });
      exitAnimator.start();
   }

   public static Animator getBgFadeAnimator(CouponDialogView dialogView, ImageView view, long duration) {
      return createFadeOutAnimator(view, duration);
   }

   /**
    * Starts from the view's current alpha rather than 1, so a background that is already partly
    * faded does not jump before fading to 0.
    */
   private static Animator createFadeOutAnimator(ImageView view, long duration) {
      float alpha = view.getAlpha();
      ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 231), new float[]{alpha, 0.0F});
      fadeAnimator.setDuration(duration);
      return fadeAnimator;
   }

   // Shrinks the card away; when an origin position is known it also moves the card towards it
   private Animator createExitAnimator(View view) {
      // Cubic Bezier easing with control points (0.89, 0.02) and (0.72, 1.0); both shrink
      // animations share it.
      Interpolator shrinkInterpolator = PathInterpolatorCompat.create(0.89F, 0.02F, 0.72F, 1.0F);
      ObjectAnimator firstShrinkAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 49), new float[]{1.0F, 0.0F});
      ObjectAnimator secondShrinkAnimator = ObjectAnimator.ofFloat(view, StringDecryptKt.decryptString(new byte[]{}, 193), new float[]{1.0F, 0.0F});
      firstShrinkAnimator.setInterpolator(shrinkInterpolator);
      secondShrinkAnimator.setInterpolator(shrinkInterpolator);
      ObjectAnimator moveXAnimator;
      ObjectAnimator moveYAnimator;
      int[] viewCenter;
      // Movement needs both coordinates and a known card centre; in any other case the exit only
      // shrinks and drops.
      if (this.originPosition != null && this.originPosition.length >= 2) {
         viewCenter = DisplayUtils.getCenterInWindow(view);
         if (viewCenter == null) {
            moveXAnimator = null;
            moveYAnimator = null;
         } else {
            Interpolator moveInterpolator = PathInterpolatorCompat.create(0.33F, 0.0F, 0.83F, 1.0F);
            // With a single value, each animator runs from the property's current value to that
            // value. The targets are the origin coordinates minus the card centre's coordinates:
            // origin (100, 1800) and centre (540, 960) give -440 and 840.
            moveXAnimator = ObjectAnimator.ofFloat(view, StringDecryptKt.decryptString(new byte[]{}, 32), new float[]{(float)(this.originPosition[0] - viewCenter[0])});
            moveYAnimator = ObjectAnimator.ofFloat(view, StringDecryptKt.decryptString(new byte[]{}, 66), new float[]{(float)(this.originPosition[1] - viewCenter[1])});
            moveXAnimator.setInterpolator(moveInterpolator);
            moveYAnimator.setInterpolator(moveInterpolator);
         }
      } else {
         moveXAnimator = null;
         // Both animators are null together, so checking moveXAnimator alone later is enough.
         moveYAnimator = moveXAnimator;
      }

      // Animating from 1 to 1 keeps the value unchanged for the hold phase; only the following
      // drop takes it from 1 to 0, because the two play in sequence.
      ObjectAnimator holdAnimator = ObjectAnimator.ofFloat(view, StringDecryptKt.decryptString(new byte[]{}, 59), new float[]{1.0F, 1.0F});
      holdAnimator.setDuration(200L);
      ObjectAnimator dropAnimator = ObjectAnimator.ofFloat(view, StringDecryptKt.decryptString(new byte[]{}, 36), new float[]{1.0F, 0.0F});
      dropAnimator.setDuration(200L);
      AnimatorSet holdThenDropSet = new AnimatorSet();
      holdThenDropSet.playSequentially(new Animator[]{holdAnimator, dropAnimator});
      AnimatorSet exitSet = new AnimatorSet();
      exitSet.setDuration(500L);
      // The move animators join the set only when they were built; the shrink and hold-then-drop
      // parts always run together.
      if (moveXAnimator != null) {
         exitSet.playTogether(new Animator[]{firstShrinkAnimator, secondShrinkAnimator, holdThenDropSet, moveXAnimator, moveYAnimator});
      } else {
         exitSet.playTogether(new Animator[]{firstShrinkAnimator, secondShrinkAnimator, holdThenDropSet});
      }

      return exitSet;
   }

   /**
    * These static accessors give the anonymous listener classes reach to the private fields.
    */
   public static ImageView getBgView(CouponDialogView dialogView) {
      return dialogView.bgView;
   }

   public static CouponActionListener getListener(CouponDialogView dialogView) {
      return dialogView.listener;
   }

   public static View getCardView(CouponDialogView dialogView) {
      return dialogView.cardView;
   }

   /**
    * onCouponClick comes from the action button; onDialogDismiss comes only at the end of the exit
    * animation.
    */
   public interface CouponActionListener {
      void onCouponClick();

      void onDialogDismiss();
   }

   public static final class CouponViewModel {
      private CharSequence title;
      private CharSequence valueText;
      private CharSequence baseText;
      private CharSequence actionText;

      /**
       * Titles, values and action words are copied as given. The base text is formatted only when
       * displayBase is non-empty; otherwise it becomes an empty string, which clears the
       * description view.
       */
      private CouponViewModel(@NonNull CouponInfo info) {
         this.title = info.displayTitle;
         this.valueText = info.displayValue;
         if (!TextUtils.isEmpty(info.displayBase)) {
            this.baseText = String.format(StringDecoder.decode(new byte[]{}, 30), info.displayBase);
         } else {
            this.baseText = "";
         }
         this.actionText = info.displayActionWords;
      }

      @Nullable
      public static CouponViewModel fromTemplate(AdTemplate template) {
         // Only the first coupon in the list is shown. The result is null when there is no product
         // info, when the list is null or empty, or when its first entry is null.
         AdProductInfo productInfo = AdInfoHelper.getProductInfo(AdInfoUtils.getAdInfo(template));
         if (productInfo != null) {
            List<CouponInfo> couponList = productInfo.couponList;
            if (couponList != null && couponList.size() > 0) {
               return fromCouponInfo(productInfo.couponList.get(0));
            }
         }
         return null;
      }

      @Nullable
      private static CouponViewModel fromCouponInfo(CouponInfo info) {
         if (info == null) {
            return null;
         }
         return new CouponViewModel(info);
      }

      public final CharSequence getTitle() {
         return this.title;
      }

      public final CharSequence getBaseText() {
         return this.baseText;
      }

      public final CharSequence getActionText() {
         return this.actionText;
      }

      // Prefixes the coupon value and shows the first character in the smaller prefix size
      public final CharSequence buildValueSpan(Context context) {
         // The dimension is read as whole pixels, which is the unit AbsoluteSizeSpan takes with
         // its int constructor.
         int prefixTextSize = context.getResources()
               .getDimensionPixelSize(R.dimen.ksad_coupon_dialog_value_prefix_text_size);
         AbsoluteSizeSpan span = new AbsoluteSizeSpan(prefixTextSize);
         // The value is appended as an Object, so a null valueText is written as the text null
         // after the prefix.
         SpannableString valueSpan = new SpannableString(new StringBuilder(StringDecoder.decode(new byte[]{}, 171))
               .append((Object) this.valueText).toString());
         // The span covers exactly index 0 up to 1, so only the first character takes the prefix
         // size; the rest keep the TextView's size.
         valueSpan.setSpan(span, 0, 1, 17);
         return valueSpan;
      }
   }

}
