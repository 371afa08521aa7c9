/*
 * Sets up a module initializer whose real work is in initWithContext and initSdk. initWithContext
 * hands the application to AppHolder. initSdk, when enabled, registers AppHolder's application
 * with StringTable, ensures a base time entry, then posts a time sync to the main looper. initSdk
 * reads the application from AppHolder rather than its own parameter, so AppHolder must already
 * hold one, which initWithContext supplies.
 */
package app.activity.tracker

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.crypto.AppHolder
import app.ads.api.lifecycle.ModuleInitializer
import app.activity.tracker.lifecycle.api.priority.PriorityHolder
import app.timer.store.TimeTracker
import com.u.boh.StringDecoder as StringTable

class AdaptInitializer : ModuleInitializer {
    override fun initSdk(application: Application, enabled: Boolean) {
        // When disabled, no registration, base entry or sync happens.
        if (!enabled) return
        StringTable.getInstance().register(AppHolder.instance.application)
        TimeTracker.getInstance().ensureBaseEntry()
        // the trusted-time sync is a WorkManager job: it is enqueued once the start has set WorkManager up
        Handler(Looper.getMainLooper()).post { TimeTracker.getInstance().syncNow() }
    }

    /**
     * The ordering value comes from PriorityHolder, not a constant here.
     */
    override fun getPriority(): Int = PriorityHolder.priority()

    override fun initWithContext(application: Application, context: Context, enabled: Boolean) {
        AppHolder.instance.init(application)
    }

    /**
     * applyPriority, onAttach and onAppStart do nothing in this initializer.
     */
    override fun applyPriority(application: Application, priority: Int) {
    }

    override fun onAttach(application: Application) {
    }

    override fun onAppStart(application: Application) {
    }
}
