/*
 * Makes the window immersive through StatusBarUtils as soon as initArgs receives the activity's
 * arguments.
 */
package com.app.main

import android.os.Bundle
import app.report.StatusBarUtils
import com.app.service.BaseFragmentActivity

class CachedActivity : BaseFragmentActivity() {

    override fun initArgs(bundle: Bundle?) {
        StatusBarUtils.setImmersive(this.getWindow());
    }

}
