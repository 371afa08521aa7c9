/*
 * Detects a cutout through a system feature and keeps the inherited dimension-based cutout size.
 */
package app.notch

import android.content.Context
import com.u.boh.StringDecoder

class FeatureNotchChecker : DimenNotchChecker() {
    override fun hasCutout(context: Context): Boolean {
        return context.packageManager.hasSystemFeature(StringDecoder.decode(byteArrayOf(), 42))
    }
}
