package app.notify.bootstrap

import android.app.Application
import app.notification.NotificationHelper

/** Sets up the app's notifications at start: the notification helper, bound to the application. */
object NotificationBootstrap {
    @JvmStatic
    fun initialize(application: Application) {
        NotificationHelper.getInstance(application)
    }
}
