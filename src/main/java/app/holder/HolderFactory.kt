/*
 * Shorthands wrapping a ViewGroup or Activity in a fresh holder.
 */
package app.holder

import android.app.Activity
import android.view.ViewGroup

fun ViewGroup.wrapGroup(): GroupHolder = GroupHolder(this)

fun wrapActivity(activity: Activity): ActivityHolder = ActivityHolder(activity)
