/*
 * Ties a MediaSlot to the lifecycle of the owner resolved from the context and forwards the slot's
 * status changes as dispatched states. bind sets up the helper with the slot's descriptor and a
 * config built from it, enables the slot, registers this object as a lifecycle observer and
 * registers a callback with AdManager, and only then keeps the slot. render activates the kept
 * slot. On ON_DESTROY, AdState.LOADED is dispatched once, and markDestroyed removes the observer
 * and closes and drops the slot.
 */
package app.lifecycle.queue

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import ad.bridge.AdManager
import app.config.TokenStore
import app.item.BaseDialogHelper
import app.model.descriptor.AdState
import app.config.settings.BaseUrlSettings
import app.media.preview.Entry
import app.media.preview.MediaSlot
import app.session.events.StatusReporter
import app.ui.context.ActivityResolver
import com.u.boh.StringDecoder.decryptString
import com.u.boh.StringDecoder

class LifecycleBinder(val context: Context) : BaseDialogHelper(context), LifecycleObserver {
    companion object {
        @JvmField
        val logTag = decryptString(byteArrayOf(), 250)
    }

    /**
     * Set only after a fully successful bind and cleared in markDestroyed, so a null value means
     * nothing is bound.
     */
    private var connection: MediaSlot? = null

    private fun lifecycleOwner(): LifecycleOwner? {
        return ActivityResolver.getLifecycleOwner(context)
    }

    override fun markDestroyed() {
        lifecycleOwner()?.lifecycle?.removeObserver(this)
        connection?.close()
        connection = null
    }

    /**
     * Any exception is printed and gives false; the field is assigned only after every step has
     * run, so a failed bind leaves the earlier connection in place.
     */
    fun bind(connection: MediaSlot): Boolean {
        try {
            val descriptor = connection.slot
            val owner = this.lifecycleOwner()
            // The same callback instance goes into the config and to AdManager, so both sources
            // report through dispatch.
            val callback = ConnectionCallback(descriptor.name)
            initialize(descriptor, connection.createConfig(context, descriptor.name, owner, callback))
            connection.setEnabled(true)
            owner?.lifecycle?.addObserver(this)
            AdManager.obtain().bindListener(connection.config, callback)
            this.connection = connection
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        TokenStore.instance.info(StringDecoder.decode(byteArrayOf(), 224), decryptString(byteArrayOf(), 49))
        // Only the first destroy event is dispatched
        if (destroyedFlag.compareAndSet(false, true)) {
            dispatch(AdState.LOADED, "")
        }
    }

    override fun render() {
        connection?.activate()
    }

    inner class ConnectionCallback(s: String) : StatusReporter(s) {
        override fun setState(entry: Entry, s: String) {
            super.setState(entry, s)
            BaseUrlSettings.instance.info(
                decryptString(byteArrayOf(), 49),
                StringDecoder.decode(byteArrayOf(), 211) + entry + decryptString(byteArrayOf(), 244) + s
            )
            // Entries whose route() is null are still logged but are not dispatched.
            entry.route()?.let { dispatch(it, s) }
        }
    }
}
