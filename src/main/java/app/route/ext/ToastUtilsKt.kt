/*
 * Toast helpers that use the nearest AppCompatActivity as the toast's context, falling back to the
 * application context. findAppCompatActivity walks the ContextWrapper chain, and the text and
 * string-resource overloads for Context and Fragment all go through it. The Fragment versions show
 * nothing when the fragment has no activity.
 */
package app.route.ext

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.logging.Log2
import com.u.boh.StringDecoder

/**
 * Starts from it when given, else the receiver. Reaching an Application or Service ends with null,
 * and any context that is not a ContextWrapper is logged through Log2.fatal before null is
 * returned.
 */
internal fun Context.findAppCompatActivity(it: Context? = null): AppCompatActivity? {
    var r = it ?: this
    while (true) {
        if (r is AppCompatActivity)
            return r
        if (r is Application || r is Service)
            return null
        if (r is ContextWrapper) {
            // unwrap until an activity, application or service is reached
            r = r.baseContext ?: return null
            continue
        }

        Log2.fatal(StringDecoder.decode(byteArrayOf(), 22) + r.javaClass.simpleName)
        return null
    }
}

fun Context.showToast(message: CharSequence) {
    val activity = findAppCompatActivity()
    return Toast.makeText(
        activity ?: applicationContext,
        message,
        Toast.LENGTH_SHORT
    ).show()
}

/** The same toast, for callers that pass the context first. */
@JvmName("showToastIn")
fun showToast(context: Context, message: CharSequence) = context.showToast(message)

fun Fragment.showToast(message: CharSequence) {
    // A fragment with no activity gets no toast.
    val baseActivity = activity ?: return

    val activity = baseActivity.findAppCompatActivity(baseActivity)
    return Toast.makeText(
        activity ?: baseActivity.applicationContext,
        message,
        Toast.LENGTH_SHORT
    ).show()
}

fun Context.showToast(@StringRes messageId: Int) {
    val activity = findAppCompatActivity()
    return Toast.makeText(
        activity ?: applicationContext,
        messageId,
        Toast.LENGTH_SHORT
    ).show()
}

fun Fragment.showToast(@StringRes messageId: Int) {
    val baseActivity = activity ?: return

    val activity = baseActivity.findAppCompatActivity(baseActivity)
    return Toast.makeText(
        activity ?: baseActivity.applicationContext,
        messageId,
        Toast.LENGTH_SHORT
    ).show()
}
