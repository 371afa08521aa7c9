/*
 * Implements PushApi on JPush. init sets JPush debug mode from AppContextHolder, installs a
 * scenario callback, starts scenarios and grants collection consent, at most once per process.
 * getStatus reports that state and the registration ID, and disable withdraws consent. The
 * initialized flag is shared by init, isInitialized and getStatus.
 */
package app.push.impl

import android.content.Context
import app.push.api.AppContextHolder
import app.push.api.PushApi
import app.push.api.PushLogger
import app.push.api.PushStatus
import app.util.codec.decryptString
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.scenarios.api.JScenarios
import com.u.boh.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

object PushModule : PushApi {
    val tag = decryptString(byteArrayOf(), 28)

    @JvmStatic
    val moduleName = decryptString(byteArrayOf(), 39)

    /**
     * Set to true by init and never cleared, not even by disable.
     */
    private val initialized = AtomicBoolean()

    override fun init(context: Context) {
        if (isInitialized()) return
        // The compare-and-set lets only one concurrent caller run the setup; the check above is a
        // cheap fast path.
        if (!initialized.compareAndSet(false, true)) return

        // setup JPush
        JPushInterface.setDebugMode(AppContextHolder.isDebug)
        JScenarios.setCallBack(context, ScenarioCallback())
        JScenarios.init(context)
        // Grants collection consent to JPush; disable sets it back to false.
        JCollectionAuth.setAuth(context, true)

        PushLogger.debug(
            tag,
            StringDecoder.decode(byteArrayOf(), 122),
        )
        PushLogger.debug(
            tag,
            StringDecoder.decode(byteArrayOf(), 78) + JPushInterface.getRegistrationID(context)
        )
    }

    override fun isInitialized(): Boolean = initialized.get()

    /**
     * Before init, the registration ID is empty and no JPush call is made.
     */
    override fun getStatus(): Any = if (!isInitialized()) {
        PushStatus(
            moduleName = moduleName,
            initialized = false,
            registrationId = ""
        )
    } else {
        PushStatus(
            moduleName = moduleName,
            initialized = isInitialized(),
            registrationId = JPushInterface.getRegistrationID(AppContextHolder.getAppContext())
        )
    }

    /**
     * Only revokes consent; the initialized flag stays true, so a later init call does nothing.
     */
    override fun disable(context: Context) {
        JCollectionAuth.setAuth(context, false)
        PushLogger.debug(tag, StringDecoder.decode(byteArrayOf(), 96))
    }
}
