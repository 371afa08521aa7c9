package app.holder

import android.app.Activity
import android.view.ViewGroup

fun wrapGroup(group: ViewGroup): GroupHolder = GroupHolder(group)

fun wrapActivity(activity: Activity): ActivityHolder = ActivityHolder(activity)
