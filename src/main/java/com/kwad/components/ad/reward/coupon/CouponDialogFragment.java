/*
 * Shows a coupon as a full-window dialog fragment. showCouponDialog turns the ad template into a
 * JSON string and stores it, together with an origin position, in the fragment's argument Bundle.
 * onCreate rebuilds the template and the position from those arguments, and createContentView
 * passes both to a CouponDialogView. The view reports back through CouponActionListener: a coupon
 * click dismisses the dialog and then forwards to the DialogActionListener, while the view's own
 * dismiss request only closes the dialog.
 */
package com.kwad.components.ad.reward.coupon;

import app.util.codec.StringDecryptKt;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.apkinfo.RewardData;
import com.kwad.components.core.proxy.ProxyDialogFragment;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class CouponDialogFragment extends ProxyDialogFragment implements CouponDialogView.CouponActionListener {
   private AdTemplate mAdTemplate;
   private CouponDialogView couponView;
   private DialogActionListener listener;
   /**
    * Screen position handed to the view as the target for its exit movement; it stays null when
    * the arguments lack it.
    */
   private int[] originPosition;

   public interface DialogActionListener {
      void onCouponClick();
   }

   /**
    * Does nothing when either the template or the activity is null. The listener is kept only in a
    * field, not in the arguments, so a fragment rebuilt from its arguments alone has no listener
    * and a coupon click then only dismisses.
    */
   public static void showCouponDialog(Activity activity, AdTemplate template, DialogActionListener listener, int[] originPosition) {
      if (template != null) {
         if (activity != null) {
            // A Bundle cannot hold the template object itself, so it is carried as a JSON string
            // and parsed again in onCreate.
            String templateJson = template.toJson().toString();
            Bundle arguments = new Bundle();
            arguments.putString(StringDecoder.decode(new byte[]{}, 185), templateJson);
            arguments.putIntArray(StringDecoder.decode(new byte[]{}, 230), originPosition);
            CouponDialogFragment fragment = new CouponDialogFragment();
            fragment.setListener(listener);
            fragment.setArguments(arguments);
            fragment.show(activity.getFragmentManager(), StringDecryptKt.decryptString(new byte[]{}, 44));
         }
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle arguments = this.getArguments();
      if (arguments != null) {
         if (arguments.containsKey(StringDecoder.decode(new byte[]{}, 41))) {
            // Any exception while reading or parsing is only logged. mAdTemplate is assigned
            // before parsing, so after a failure it is a new AdTemplate that may be unfilled. When
            // the key is absent it stays null.
            try {
               String templateJson = arguments.getString(StringDecoder.decode(new byte[]{}, 206));
               this.mAdTemplate = new AdTemplate();
               this.mAdTemplate.parseJson(new JSONObject(templateJson));
            } catch (Exception e) {
               Logger2.printStackTraceOnly(e);
            }
         }

         if (arguments.containsKey(StringDecoder.decode(new byte[]{}, 154))) {
            this.originPosition = arguments.getIntArray(StringDecryptKt.decryptString(new byte[]{}, 248));
         }
      }

   }

   /**
    * Dismisses first and notifies afterwards, so the listener runs after the dialog has been asked
    * to close.
    */
   @Override
   public final void onCouponClick() {
      this.dismiss();
      if (this.listener != null) {
         this.listener.onCouponClick();
      }
   }

   @Override
   public final void onDialogDismiss() {
      this.dismiss();
   }

   @Override
   public final View createContentView(LayoutInflater inflater, @Nullable ViewGroup parent) {
      this.couponView = new CouponDialogView(inflater.getContext(), parent, this.originPosition);
      this.couponView.setListener(this);
      // A width and height of -1 mean MATCH_PARENT, so the window covers the screen. Zero dim and
      // a transparent ColorDrawable leave only the coupon view visible over the ad. Touches
      // outside do not cancel the dialog.
      Window window = this.getDialog().getWindow();
      if (window != null) {
         window.getDecorView().setPadding(0, 0, 0, 0);
         this.getDialog().setCanceledOnTouchOutside(false);
         window.setLayout(-1, -1);
         window.setDimAmount(0.0F);
         window.setBackgroundDrawable(new ColorDrawable(0));
      }

      // Binding happens after setListener, so the view already has its listener when binding
      // starts its show animation.
      this.couponView.bind(RewardData.fromAdTemplate(this.mAdTemplate));
      // Swallow the back key so the dialog cannot be dismissed with it
      this.getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
         @Override
         public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Returns true, and so consumes the event, only for the back key's down action. Every
            // other key or action returns false and is handled normally.
            return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN;
         }
      });
      return this.couponView.getContentView();
   }

   private void setListener(DialogActionListener listener) {
      this.listener = listener;
   }

}
