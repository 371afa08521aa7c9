/*
 * Stands in for a FragmentProvider that offers nothing. Each override logs through the shared
 * BaseUrlSettings instance, then returns or delivers a fixed answer at once. It keeps no state, so
 * its methods can be called in any order and repeated calls give the same result.
 */
package app.fragment.router

import androidx.fragment.app.Fragment
import app.binding.callback.Resource
import app.binding.callback.ValueConsumer
import app.fragment.router.model.TextChannelMessage
import app.config.settings.BaseUrlSettings
import com.u.boh.StringDecoder.decryptString
import com.u.boh.StringDecoder

/**
 * Provider with no real content: every call is logged, flags report false,
 * fragments are null and callbacks receive a failed resource.
 */
class StubFragmentProvider : FragmentProvider {

    /**
     * The log call runs before the constant false, so each query is recorded even though the
     * answer never changes.
     */
    override fun isAvailable(): Boolean {
        BaseUrlSettings.instance.log(StringDecoder.decrypt(byteArrayOf(), 187), decryptString(byteArrayOf(), 210))
        return false
    }

    override fun isSupported(): Boolean {
        BaseUrlSettings.instance.log(decryptString(byteArrayOf(), 236), decryptString(byteArrayOf(), 74))
        return false
    }

    override fun isReady(): Boolean {
        BaseUrlSettings.instance.log(decryptString(byteArrayOf(), 58), StringDecoder.decrypt(byteArrayOf(), 125))
        return false
    }

    /**
     * Neither argument is read, so any pageType and viewId give null.
     */
    override fun createFragment(pageType: Int, viewId: String): Fragment? {
        BaseUrlSettings.instance.log(decryptString(byteArrayOf(), 69), StringDecoder.decrypt(byteArrayOf(), 85))
        return null
    }

    /**
     * The callback runs synchronously, before this method returns, and carries only a message with
     * no list. pageSize is ignored.
     */
    override fun loadItems(pageSize: Int, itemCallback: ValueConsumer<Resource<List<TextChannelMessage>>>) {
        BaseUrlSettings.instance.log(decryptString(byteArrayOf(), 242), StringDecoder.decrypt(byteArrayOf(), 169))
        itemCallback.accept(Resource.createResource(message = StringDecoder.decrypt(byteArrayOf(), 71)))
    }

    /**
     * itemId is ignored, and as in loadItems the callback fires once, inline.
     */
    override fun loadMore(itemId: Int, itemCallback: ValueConsumer<Resource<List<Any>>>) {
        BaseUrlSettings.instance.log(decryptString(byteArrayOf(), 116), StringDecoder.decrypt(byteArrayOf(), 113))
        itemCallback.accept(Resource.createResource(message = decryptString(byteArrayOf(), 60)))
    }

    override fun createDetailFragment(data: String, title: String): Fragment? {
        BaseUrlSettings.instance.log(StringDecoder.decrypt(byteArrayOf(), 46), StringDecoder.decrypt(byteArrayOf(), 60))
        return null
    }

    override fun loadList(callback: ValueConsumer<Resource<List<Any>>>) {
        BaseUrlSettings.instance.log(StringDecoder.decrypt(byteArrayOf(), 141), StringDecoder.decrypt(byteArrayOf(), 228))
        callback.accept(Resource.createResource(message = decryptString(byteArrayOf(), 159)))
    }

    /**
     * targetId and offset are unused, so any combination yields the same message-only resource.
     */
    override fun fetchItems(targetId: TextChannelMessage, offset: Int, itemCallback: ValueConsumer<Resource<List<Any>>>) {
        BaseUrlSettings.instance.log(decryptString(byteArrayOf(), 197), decryptString(byteArrayOf(), 82))
        itemCallback.accept(Resource.createResource(message = decryptString(byteArrayOf(), 243)))
    }

    /**
     * Access is refused through the callback, not a return value, and the answer arrives before
     * checkAccess returns.
     */
    override fun checkAccess(accessCallback: ValueConsumer<Boolean>) {
        BaseUrlSettings.instance.log(decryptString(byteArrayOf(), 77), decryptString(byteArrayOf(), 234))
        accessCallback.accept(false)
    }

    companion object {
        @JvmField
        val LOG_TAG = StringDecoder.decrypt(byteArrayOf(), 35)
    }
}
