/*
 * Hosts a delegate that supplies the real screen behaviour for this activity. onCreate first
 * resolves the delegate from two intent extras through a factory. It then calls the delegate's
 * onBeforeCreate, the framework onCreate and the delegate's onAfterCreate; without a delegate the
 * activity finishes itself. Each setContentView override builds a vertical layout with a tagged
 * top container and a content frame, then puts the content into the frame. The remaining lifecycle
 * callbacks are passed on to the delegate when one exists.
 */
package com.qq.e.ads;

import app.util.codec.StringDecryptKt;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.qq.e.comm.managers.a;
import com.qq.e.comm.pi.ACTD;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;
import com.u.boh.StringDecoder;

public class ADActivity extends Activity {
   public static final String NOTCH_CONTAINER_TAG = StringDecryptKt.decryptString(new byte[]{}, 105);
   /**
    * Null until resolution succeeds; every forwarding method checks it.
    */
   public ACTD a_4;
   /**
    * Content frame that setContentView fills.
    */
   public FrameLayout o00O0o0o;

   @Override
   public void setContentView(int layoutResId) {
      // Each call rebuilds the whole wrapper through super.setContentView, so content set earlier
      // is discarded.
      this.oOoOOOO0();
      LayoutInflater.from(this).inflate(layoutResId, this.o00O0o0o, true);
   }

   @Override
   public void setContentView(View view) {
      this.oOoOOOO0();
      this.o00O0o0o.addView(view);
   }

   @Override
   public void setContentView(View view, ViewGroup.LayoutParams params) {
      this.oOoOOOO0();
      this.o00O0o0o.addView(view, params);
   }

   // Resolves the activity delegate from the intent extras.
   public final void o00O0o0o() {
      String delegateKey = null;

      try {
         POFactory poFactory = a.b().c().getPOFactory();
         if (poFactory == null) {
            return;
         }

         Intent intent = this.getIntent();
         // The extras are unpacked with the factory's class loader, so classes parcelled from it
         // can be read.
         intent.setExtrasClassLoader(poFactory.getClass().getClassLoader());
         Bundle extras = intent.getExtras();
         if (extras == null) {
            return;
         }

         delegateKey = extras.getString(StringDecryptKt.decryptString(new byte[]{}, 120));
         String requiredExtra = extras.getString(StringDecryptKt.decryptString(new byte[]{}, 225));
         // Both extras must be non-empty, but only the first one selects the delegate.
         if (TextUtils.isEmpty(delegateKey) || TextUtils.isEmpty(requiredExtra)) {
            return;
         }

         // The delegate is looked up only when this check passes; otherwise a_4 stays null and
         // onCreate finishes the activity.
         if (a.b().d()) {
            this.a_4 = poFactory.getActivityDelegate(delegateKey, this);
            if (this.a_4 == null) {
               GDTLogger.e(StringDecryptKt.decryptString(new byte[]{}, 232) + delegateKey + StringDecryptKt.decryptString(new byte[]{}, 255));
            }
         }
      } catch (Throwable e) {
         // Any throwable is logged with the key read so far, which is still null if the failure
         // came before the extras were read.
         GDTLogger.e(StringDecryptKt.decryptString(new byte[]{}, 71) + delegateKey + StringDecryptKt.decryptString(new byte[]{}, 16), e);
      }

   }

   // Wraps the content in a vertical layout with a tagged container above the content frame.
   public final void oOoOOOO0() {
      LinearLayout layout = new LinearLayout(this);
      layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      layout.setOrientation(LinearLayout.VERTICAL);
      super.setContentView(layout);
      FrameLayout container = new FrameLayout(this);
      container.setTag(StringDecryptKt.decryptString(new byte[]{}, 14));
      // The top container takes only its content's height, and the content frame added below fills
      // the rest of the vertical layout.
      container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
      layout.addView(container);
      this.o00O0o0o = new FrameLayout(this);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
      this.o00O0o0o.setLayoutParams(params);
      layout.addView(this.o00O0o0o);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (this.a_4 != null) {
         this.a_4.onActivityResult(requestCode, resultCode, data);
      }

   }

   @Override
   public void onBackPressed() {
      // With no delegate, back presses are swallowed, because super.onBackPressed is never called.
      if (this.a_4 != null) {
         this.a_4.onBackPressed();
      }

   }

   @Override
   public void onConfigurationChanged(Configuration configuration) {
      super.onConfigurationChanged(configuration);
      if (this.a_4 != null) {
         this.a_4.onConfigurationChanged(configuration);
      }

   }

   @Override
   public void onCreate(Bundle bundle) {
      // Resolution must come first, because every call below depends on whether a_4 was set.
      this.o00O0o0o();
      if (this.a_4 != null) {
         this.a_4.onBeforeCreate(bundle);
      } else {
         try {
            // finish only marks the activity to close, so the code below still runs and
            // super.onCreate is still called as the framework requires.
            this.finish();
         } catch (Throwable e) {
            GDTLogger.e(StringDecoder.decode(new byte[]{}, 219), e);
         }
      }

      try {
         // Errors from super.onCreate are reported and logged rather than thrown, so onAfterCreate
         // still runs.
         super.onCreate(bundle);
      } catch (Throwable e) {
         com.qq.e.comm.managers.plugin.a.a(e, StringDecryptKt.decryptString(new byte[]{}, 130));
         GDTLogger.e(StringDecryptKt.decryptString(new byte[]{}, 195), e);
      }

      if (this.a_4 != null) {
         this.a_4.onAfterCreate(bundle);
      }

   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      if (this.a_4 != null) {
         this.a_4.onDestroy();
      }

   }

   @Override
   public void onPause() {
      // The delegate is told before super on pause and stop, and after super on resume and
      // destroy.
      if (this.a_4 != null) {
         this.a_4.onPause();
      }

      super.onPause();
   }

   @Override
   public void onResume() {
      super.onResume();
      if (this.a_4 != null) {
         this.a_4.onResume();
      }

   }

   @Override
   public void onStop() {
      if (this.a_4 != null) {
         this.a_4.onStop();
      }

      super.onStop();
   }
}
