/*
 * Keeps a process-wide record of live activities and a foreground flag, and builds navigation,
 * fragment, keyboard and process helpers on top of them. init must run first: it stores the
 * Application, registers ActivityTracker, which pushes each activity when it is created and
 * removes it when it is destroyed, and attaches ForegroundObserver to the process lifecycle.
 * topActivity reads the most recently pushed entry, and isCurrentActivity,
 * isCurrentActivityMatching, startActivityClearTop and finishActivitiesOf each work from it or
 * from the stack. ForegroundObserver sets the shared LiveData on process start and stop, while the
 * isApp… methods query the system's running-process list directly.
 */
package app.activity.stack

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.logging.Log2
import app.util.codec.decryptString
import com.alibaba.android.arouter.launcher.ARouter
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder
import java.lang.reflect.Field
import java.security.NoSuchAlgorithmException
import java.util.Stack

/**
 * 应用级工具万能类
 */
@SuppressLint("StaticFieldLeak")
class ActivityStackManager {

    companion object Helper {

        /**
         * Only init assigns this, so reading it earlier throws
         * UninitializedPropertyAccessException; isAppOnForeground reads it and therefore also
         * depends on init.
         */
        lateinit var application: Application
            private set

        /** Callers reach these helpers as ActivityStackManager.helper. */
        val helper: Helper get() = this

        private val tag = decryptString(byteArrayOf(), 192)

        private var isDebug = false

        /**
         * Ordered by creation time, so the last element is the newest activity that has not yet
         * been destroyed, which is not necessarily the one on screen.
         */
        private var activityStack = Stack<Activity>()

        /**
         * LiveData.setValue must run on the main thread, so every writer here assumes it is called
         * from main-thread lifecycle callbacks or from init.
         */
        private val foregroundState = MutableLiveData<Boolean>()
        /**
         * A read-only view of the same object, so observers see every value written to
         * foregroundState.
         */
        val foreground: LiveData<Boolean> = foregroundState

        /**
         * Activities created before this call are never pushed, and calling it twice registers a
         * second tracker, so each later activity would be pushed twice.
         */
        fun init(
            isDebug: Boolean,application: Application,
        ) {
            // This must come before the last line, because isAppOnForeground reads
            // application.packageName.
            ActivityStackManager.application = application
            ActivityStackManager.isDebug = isDebug
            IntegrityChecker.forced=isDebug
            application.registerActivityLifecycleCallbacks(ActivityTracker())
            ProcessLifecycleOwner.get().lifecycle.addObserver(ForegroundObserver())
            // Seeds the flag from the process list, because ForegroundObserver only writes on
            // later start and stop events.
            foregroundState.value=isAppOnForeground(application)
        }

        /**
         * Passes the result of IntegrityChecker straight through, along with the two checked
         * exceptions it declares.
         */
        @Throws(ClassNotFoundException::class, NoSuchAlgorithmException::class)
        fun checkSecurity():Boolean{
            return IntegrityChecker.isAllowed()
        }

        val topActivity: Activity?
            get() = if (activityStack.isEmpty()) null else activityStack.lastElement()

        /**
         * The default here adds to the back stack, unlike addFragment's default, so Back pops the
         * fragment.
         */
        fun navigateTo(
            currentActivity: FragmentActivity, destination: String, data: Bundle? = null,
            isAddBackStack: Boolean = true
        ) {
            // A route that yields null or a non-Fragment makes the cast throw, and the catch logs
            // it, so nothing is added and the caller sees no error.
            try {
                val instance = ARouter.getInstance()
                val fragment = instance.build(destination).navigation()
                addFragment(currentActivity, fragment as Fragment, data, isAddBackStack)
            } catch (e: Exception) {
                Log2.wtfFormat(
                    decryptString(byteArrayOf(), 213),e.message.toString()
                )
            }
        }

        fun addFragment(
            currentActivity: FragmentActivity,
            toFragment: Fragment, data: Bundle? = null, isAddBackStack: Boolean = false
        ) {
            // Fragments are tagged with their simple class name, so a second request for a class
            // that is already added does nothing, and two classes from different packages with the
            // same simple name block each other.
            val exitFragment =
                currentActivity.supportFragmentManager.findFragmentByTag(toFragment.javaClass.simpleName)
            if (exitFragment != null) {
                return
            }
            val transaction = currentActivity.supportFragmentManager.beginTransaction()
            // Arguments are enter, exit, popEnter and popExit, so only entering and popping out
            // are animated and 0 means no animation.
            transaction.setCustomAnimations(
                R.anim.xv5,
                0,
                0,
                R.anim.b9s
            )
            if (data != null) {
                toFragment.arguments = data
            }
            // Adding to android.R.id.content places the fragment over the activity's own content
            // view and does not replace it.
            transaction.add(android.R.id.content, toFragment, toFragment.javaClass.simpleName)
            if (isAddBackStack){
                transaction.addToBackStack(null)
            }
            // commit is asynchronous and throws IllegalStateException if the activity has already
            // saved its state.
            transaction.commit()
        }

        /**
         * Returns 0 when no nested class matches, the field is missing, or any reflective step
         * throws.
         */
        fun getResourceId(con: Context, className: String, resName: String): Int {
            val packageName = con.packageName
            var result = 0
            try {
                val rClazz =
                    Class.forName(packageName + StringDecoder.decode(byteArrayOf(), 208))
                val fCclass: Array<out Class<*>> =
                    rClazz.classes
                var rTargetClass: Class<*>? = null
                for (i in fCclass.indices) {
                    val cname =
                        fCclass[i].name.split(decryptString(byteArrayOf(), 9).toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // If a name splits into fewer than two pieces, this throws, and the catch
                    // makes the method return 0; for example pieces ["x", "layout"] match
                    // className "layout".
                    if (cname[1] == className) {
                        rTargetClass = fCclass[i]
                        break
                    }
                }
                if (rTargetClass != null) {
                    val field: Field = rTargetClass.getField(resName)
                    result = field.getInt(rTargetClass)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result
        }

        /**
         * Compares class names rather than instances, so any instance of the same class as the top
         * entry counts as current.
         */
        fun isCurrentActivity(activity: Activity): Boolean {
            val currentActivity = topActivity
            return if (currentActivity != null) {
                activity.javaClass.name == currentActivity.javaClass.name
            } else false
        }

        /**
         * Uses substring matching on the fully qualified name, so "Main" matches
         * app.ui.MainActivity; it returns true as soon as any argument matches.
         */
        fun isCurrentActivityMatching(vararg matchActivityNames: String): Boolean {
            val currentActivity: Activity? = topActivity
            if (currentActivity != null) {
                val matchingActivities: MutableList<String> = ArrayList<String>()
                for (activityName in matchActivityNames) {
                    val name: String = currentActivity.javaClass.name
                    if (name.contains(activityName)) {
                        matchingActivities.add(activityName)
                    }
                }
                return !matchingActivities.isEmpty()
            }
            return false
        }

        /**
         * Counts both IMPORTANCE_FOREGROUND and IMPORTANCE_VISIBLE; if several entries share the
         * package name, the last one decides, and none gives false.
         */
        fun isAppInForeground(context: Context): Boolean {
            val activityManager = context.getSystemService(StringDecoder.decode(byteArrayOf(), 113)) as ActivityManager
            val runningAppProcesses: List<ActivityManager.RunningAppProcessInfo> = activityManager.runningAppProcesses
            // 应用进程在前台或可见时返回 true
            var isBackground = true
            for (appProcess in runningAppProcesses) {
                if (appProcess.processName == context.packageName) {
                    val importance = appProcess.importance
                    isBackground = !(importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE)
                 }
            }
            return !isBackground
        }

        /**
         * Stricter than isAppInForeground: only IMPORTANCE_FOREGROUND counts, and a failed cast or
         * a null process list gives false.
         */
        fun isAppOnForeground(context: Context): Boolean {
            val activityManager =
                context.getSystemService(StringDecoder.decode(byteArrayOf(), 1)) as? ActivityManager ?: return false
            val packageName: String = application.packageName
            /**
             * 获取Android设备中所有正在运行的App
             */
            val appProcesses =
                activityManager.runningAppProcesses ?: return false
            var isForeground = false
            for (appProcess in appProcesses) {
                if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    isForeground = true
                }
            }
            return isForeground
        }

        /**
         * Finds this process by pid and reports whether its process name equals the package name;
         * false if the pid is not listed.
         */
        private fun isMainProcess(application: Application): Boolean {
            val pid = Process.myPid()
            val activityManager =
                application.getSystemService(decryptString(byteArrayOf(), 109)) as ActivityManager
            for (process in activityManager.runningAppProcesses) {
                if (process.pid == pid) {
                    return application.packageName == process.processName
                }
            }
            return false
        }

        fun navigate(destination: String, data: Bundle? = null) {
            ARouter.getInstance().
            build(destination).with(data).navigation()
        }

        /**
         * NEW_TASK together with CLEAR_TASK finishes every activity in the task before starting
         * the target; it does nothing when no activity is tracked.
         */
        fun startActivityClearTop(activity: Class<*>) {
            val currentActivity = topActivity
            currentActivity?.startActivity(
                Intent(currentActivity, activity)
                    .setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
            )
        }

        /**
         * Iterates a clone so that removals made by onActivityDestroyed cannot disturb the loop;
         * any activity that is an instance of a listed class, including a subclass, is finished.
         */
        fun finishActivitiesOf(classes: List<Class<*>>) {
            val activities =
                activityStack.clone() as Stack<Activity>
            for (activity in activities) {
                Log2.infoFormat(
                    StringDecoder.decode(byteArrayOf(), 114),
                    decryptString(byteArrayOf(), 211)+activity.javaClass.name+"]"
                )
                val targetClass =
                    classes.find { aClass: Class<*> -> aClass.isInstance(activity) }
                if (targetClass != null) {
                    Log2.infoFormat(
                        StringDecoder.decode(byteArrayOf(), 165),
                        decryptString(byteArrayOf(), 89)
                    )
                    activity.finish()
                }
            }
        }

        /**
         * Skips hiding when the window's softInputMode equals SOFT_INPUT_STATE_HIDDEN exactly;
         * HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED on screen.
         */
        fun hideKeyboard(activity: Activity?) {
            if (activity != null) {
                if (activity.currentFocus != null) {
                    if (activity.window.attributes.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                        val inputMethodManager = activity.getSystemService(
                            decryptString(byteArrayOf(), 78)) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(
                            activity.currentFocus!!.windowToken,
                            InputMethodManager.HIDE_NOT_ALWAYS
                        )
                    }
                }
            }
        }

        /**
         * gc is only a request, and killProcess ends the process at once, so no activity receives
         * onPause or onDestroy.
         */
        fun exitProcess() {
            Runtime.getRuntime().gc()
            Process.killProcess(Process.myPid())
        }
    }

    /**
     * ProcessLifecycleOwner sends ON_START when the first activity starts and ON_STOP shortly
     * after the last one stops, so the flag follows the whole app rather than single activities.
     */
    @SuppressLint("CheckResult")
    class ForegroundObserver : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onAppBackground() {
            foregroundState.value = false
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onAppForeground() {
            foregroundState.value = true
        }
    }

    /**
     * Owns all changes to activityStack: it pushes on creation and removes on destruction; the
     * other callbacks only log.
     */
    class ActivityTracker : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            activityStack.add(activity)
            Log2.infoFormat(StringDecoder.decode(byteArrayOf(), 172),"["+activity.javaClass.simpleName+decryptString(
                byteArrayOf(), 110))
        }

        override fun onActivityStarted(activity: Activity) {
            Log2.infoFormat(StringDecoder.decode(byteArrayOf(), 245),"["+activity.javaClass.simpleName+StringDecoder.decode(
                byteArrayOf(), 241))
        }

        override fun onActivityResumed(activity: Activity) {
            Log2.infoFormat(
                decryptString(byteArrayOf(), 157),
                "["+activity.javaClass.simpleName+StringDecoder.decode(
                    byteArrayOf(), 107))
        }

       override fun onActivityPaused(activity: Activity) {
           Log2.infoFormat(decryptString(byteArrayOf(), 134),"["+activity.javaClass.simpleName+decryptString(
               byteArrayOf(), 73))
       }

        override fun onActivityStopped(activity: Activity) {
            Log2.infoFormat(decryptString(byteArrayOf(), 172),"["+activity.javaClass.simpleName+decryptString(
                byteArrayOf(), 212))
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
            Log2.infoFormat(decryptString(byteArrayOf(), 211),"["+activity.javaClass.simpleName+decryptString(
                byteArrayOf(), 222))
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Removes by identity, so a recreated activity, such as one restarted after rotation,
            // leaves the old instance and keeps only the new one pushed in onActivityCreated.
            activityStack.remove(activity)
            Log2.infoFormat(StringDecoder.decode(byteArrayOf(), 171),"["+activity.javaClass.simpleName+decryptString(
                byteArrayOf(), 52))
           }
        }
}
