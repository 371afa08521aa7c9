/*
 * Forwards errors to a reporting method found by reflection: a wraps the error in an exception
 * with a decoded message prefix plus ad, then calls oOoOOOO0, which resolves the method once and
 * invokes it. A failure while reporting sets a flag that turns reporting off.
 */
package com.qq.e.comm.managers.plugin;

import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;

import java.lang.reflect.Method;

public class a {
   public static boolean o00O0o0o;
   public static Method oOoOOOO0_4;

   public static void a(Throwable error, String ad) {
      try {
         oOoOOOO0(new Exception(StringDecryptKt.decryptString(new byte[]{}, 176) + ad, error));
      } catch (Throwable reporterError) {
         // Once set, oOoOOOO0 skips every later report instead of retrying.
         o00O0o0o = true;
      }

   }

   public static void oOoOOOO0(Throwable error) throws Throwable {
      if (!o00O0o0o) {
         Class[] reporterParameters;
         Class reporterClass;
         // Looks up the reporting method once by reflection and caches it
         if (oOoOOOO0_4 == null) {
            reporterClass = Class.forName(StringDecryptKt.decryptString(new byte[]{}, 3));
            reporterParameters = new Class[]{Throwable.class};
            oOoOOOO0_4 = reporterClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 64), reporterParameters);
            oOoOOOO0_4.setAccessible(true);
         }

         // A null receiver means the looked-up method must be static.
         oOoOOOO0_4.invoke(null, error);
      }

   }
}
