/*
 * Bridge handler that inherits all behavior from w and only supplies its decoded key.
 */
package com.kwad.components.core.webview.tachikoma.b;

import androidx.annotation.NonNull;

import com.u.boh.StringDecoder;

public class n extends w {

 @NonNull
 @Override
 public final String getKey() {
  return StringDecoder.decryptString(new byte[]{}, 25);
 }
}
