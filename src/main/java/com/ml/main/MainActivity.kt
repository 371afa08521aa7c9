/*
 * Hosts the main fragment, starts event logging during view setup and requires a second back press
 * before it closes. initView adds the fragment and then calls scheduleStartup, which reads a delay
 * and either starts EventLogger after a countdown or notifies it at once. A debug trace begun
 * there ends in onDestroy.
 */
package com.ml.main

import android.view.KeyEvent
import app.activity.stack.ActivityStackManager
import app.base.view.ADInitListener
import app.bootstrap.AppInitializer
import app.eventlog.config.SdkManager
import app.logging.bridge.EventLogger
import app.logging.events.EventCallback
import app.ui.base.PresenterActivity
import app.ui.color.ToastHelper
import app.ui.color.theme.ThemeHelper
import app.ui.fragment.host.HostFragmentFactory
import com.talmetec.bridge.NativeBridge
import timer.countdown.CountdownTimer
import java.util.concurrent.TimeUnit

class MainActivity : PresenterActivity(), ADInitListener {


    override fun initView() {
        getWindow().setBackgroundDrawable(null)
        ThemeHelper.applyTheme(this)
        val mainFragment = HostFragmentFactory.instance.createFragment()
        // The fragment is added before scheduleStartup, so it is attached even when startup
        // returns early.
        ActivityStackManager.helper.addFragment(this, mainFragment)
        scheduleStartup()

    }

    private fun scheduleStartup() {

        // onDestroy ends this trace under the same debug check.
        if (SdkManager.obtainInstance().isDebugEnabled) {
            NativeBridge.startTrace(
                com.u.boh.StringDecoder.decode(byteArrayOf(), 24));
        }
        // This is true when the logger can handle either of the two names, and it selects the
        // delayed branch below.
        val isYm_offTime =
            EventLogger.Companion.instance.canHandle(com.u.boh.StringDecoder.decode(byteArrayOf(), 255)) ||
                    EventLogger.Companion.instance
                        .canHandle(app.util.codec.decryptString(byteArrayOf(), 99));
        val s: String =
            AppInitializer.getInstance()
                .decryptValue(app.util.codec.decryptString(byteArrayOf(), 167));
        // Any non-numeric value becomes -1, which stops startup here. For example, "5" gives a
        // 5-second countdown.
        val isYm_time = s.toIntOrNull() ?: -1
        if (isYm_time == -1) {
            return;
        }
        if (isYm_offTime) {
            // Logger init runs in the countdown callback after isYm_time seconds. The callback
            // ignores its start time argument.
            CountdownTimer(this).startCountdown(
                isYm_time, TimeUnit.SECONDS
            ) { startTime: Long ->
                EventLogger.instance
                    .init(
                        this,
                        com.u.boh.StringDecoder.decode(byteArrayOf(), 213),
                        com.u.boh.StringDecoder.decode(byteArrayOf(), 152)
                    );
            };
        } else {
            // On the immediate path, each of the two names is notified, and each gets a new
            // EventCallback.
            EventLogger.instance
                .notifyStarted(
                    this,
                    app.util.codec.decryptString(byteArrayOf(), 200),
                    EventCallback()
                );
            EventLogger.instance
                .notifyStarted(
                    this,
                    com.u.boh.StringDecoder.decode(byteArrayOf(), 83),
                    EventCallback()
                );
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (SdkManager.obtainInstance().isDebugEnabled) {
            NativeBridge.endTrace(app.util.codec.decryptString(byteArrayOf(), 26));
        }
    }


    /**
     * The initial value of zero places the first press far more than two seconds later, so that
     * press only shows the toast.
     */
    private var lastBackPressTime: Long = 0

    // A second back press within two seconds closes the activity
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val backPressTime = System.currentTimeMillis()
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backPressTime - lastBackPressTime < 2000) {
                finish()
            } else {
                ToastHelper.INSTANCE.show(app.util.codec.decryptString(byteArrayOf(), 198))
                lastBackPressTime = System.currentTimeMillis()
            }
            // Back is consumed in both branches, so default back handling never runs. All other
            // keys go to super.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


}
