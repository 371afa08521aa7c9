/*
 * Registers a descriptor filter with SdkConfig during the dex initialization pass. The filter
 * enables a descriptor only while SdkEntry's flag is on and its name differs from one decoded
 * name, and logs each decision. The other lifecycle callbacks do nothing, and the priority is 0.
 */
package com.bridemex.telronor

import android.app.Application
import android.content.Context
import app.binding.layout2.SdkEntry
import O00.oOOo0oo0.oo0OO0o0.oOooOO.binding.RouteParams
import app.route.list.DataProvider
import app.model.descriptor.Descriptor
import ads.banner.manager.SdkConfig
import app.ads.api.lifecycle.ModuleInitializer
import com.u.boh.StringDecoder
import app.logging.Log2

class StartupInitializer : ModuleInitializer {

    private val service by lazy {
        RouteParams.instance.navigate(StringDecoder.decrypt(byteArrayOf(), 152)) as DataProvider
    }

    // Enabled only while the flag is on and the descriptor is not the excluded one
    private fun shouldEnable(desc: Descriptor): Boolean {
        val enabled = SdkEntry.isFlagEnabled() && desc.name != StringDecoder.decode(byteArrayOf(), 227)
        // Logs the result together with the descriptor name on every check.
        Log2.warnMessage(StringDecoder.decrypt(byteArrayOf(), 84) + enabled + StringDecoder.decode(byteArrayOf(), 56) + desc.name)
        return enabled
    }

    override fun onAttach(context: Application) {
    }

    override fun onAppStart(context: Application) {
    }

    override fun applyPriority(context: Application, priority: Int) {
    }

    override fun initSdk(context: Application, isDex: Boolean) {
        // When isDex is false, no filter is added.
        if (!isDex) return
        // SdkConfig calls the lambda once per descriptor, so the flag is read again for each
        // check.
        SdkConfig.getInstance().addFilter { desc -> shouldEnable(desc) }
    }

    override fun getPriority(): Int = 0

    override fun initWithContext(context: Application, baseContext: Context, isDex: Boolean) {
    }
}
