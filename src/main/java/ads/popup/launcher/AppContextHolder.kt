/*
 * Holds the Application passed to init; read context only after init has run.
 */
package ads.popup.launcher

import android.app.Application

object AppContextHolder {

    lateinit var context: Application

    fun init(application: Application) {
        this.context = application
    }
}
