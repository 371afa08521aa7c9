/*
 * Configures AutoSize screen adaptation. init first installs a listener that, before each activity
 * is adapted, refreshes the screen size and picks a design size matching the current orientation.
 * It then excludes activities from adaptation by class name. The name list is empty, so that
 * second step loads no classes.
 */
package app.activity.tracker

import android.app.Activity
import android.content.res.Configuration
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.ScreenUtils

object AutoSizeInitializer {

    fun init() {
        registerAdaptListener()
        addCancelAdaptActivities()
    }

    /**
     * Fully qualified class names for Class.forName; with an empty list every activity stays
     * adapted.
     */
    private fun getCancelAdaptActivityNames(): List<String> = listOf()

    private fun registerAdaptListener() {
        AutoSizeConfig.getInstance()
            .setOnAdaptListener(object : onAdaptListener {
                override fun onAdaptBefore(target: Any?, activity: Activity) {
                    // ScreenUtils.getScreenSize is read at index 0 for width and index 1 for
                    // height, calling it once per dimension.
                    AutoSizeConfig.getInstance().setScreenWidth(
                        ScreenUtils.getScreenSize(activity)[0])
                    AutoSizeConfig.getInstance().setScreenHeight(
                        ScreenUtils.getScreenSize(activity)[1])

                    // Swap the design size so it follows the current orientation
                    val orientation = activity.resources.configuration.orientation
                    // Landscape gets a 640 by 360 dp design; any other orientation, including
                    // undefined, gets 360 by 640, so the long design side matches the long screen
                    // side.
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        AutoSizeConfig.getInstance().setDesignWidthInDp(640).setDesignHeightInDp(360)
                    } else {
                        AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(640)
                    }
                }

                override fun onAdaptAfter(target: Any?, activity: Activity) {
                }
            })
    }

    private fun addCancelAdaptActivities() {
        // Entries that came back null from failed lookups are skipped before reaching the external
        // adapt manager.
        loadCancelAdaptActivityClasses().forEach { adaptCls ->
            if (adaptCls != null) {
                AutoSizeConfig.getInstance()
                    .getExternalAdaptManager()
                    .addCancelAdaptOfActivity(adaptCls)
            }
        }
    }

    // Names that cannot be loaded map to null and are skipped
    private fun loadCancelAdaptActivityClasses(): List<Class<*>?> {
        return getCancelAdaptActivityNames().map { className ->
            try {
                // A missing class throws ClassNotFoundException, which is caught so one bad name
                // does not stop the rest from loading.
                Class.forName(className)
            } catch (e: Exception) {
                null
            }
        }
    }
}
