/*
 * Launches deep links in whichever activity resolves them and reports the outcome as an Int code.
 * Both open and openInPackage launch through the shared mutable context field, so a context passed
 * to open is reused by later calls. Parse failures, excluded schemes, a null context or a failed
 * launch all send the parsed uri to resultCallback. openInPackage first checks on the IO
 * dispatcher that the package is installed, then launches on Main.
 */
package O00.oOOo0oo0.oo0OO0o0.oOooOO.binding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.binding.DebugLog
import app.logging.Log2.TaggedLogger
import app.ui.base.AppContext
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeepLinkLauncher(
  private val resultCallback: Consumer<Uri>
) {
  /**
   * Starts as the application context; open overwrites it whenever a caller supplies
   * originContext.
   */
  var context: Context? =
    AppContext.getApplication()

  companion object {
    const val RESULT_OK = 0

    const val RESULT_INVALID = 1

    const val RESULT_FAILED = 2
  }

  /**
   * Opens [deepLinkUrl] in a matching activity and returns one of the RESULT_ codes.
   * Any result other than [RESULT_OK] passes the parsed uri to the callback.
   */
  fun open(
    deepLinkUrl: String,
    originContext: Context? = null
  ): Int {
    if (deepLinkUrl.isEmpty()) return RESULT_INVALID
    val uri = try {
      Uri.parse(deepLinkUrl)
    } catch (e: Exception) {
      logger.fatal(decryptString(byteArrayOf(), 206) + deepLinkUrl)
      return RESULT_INVALID
    }
    logger.wtf(decryptString(byteArrayOf(), 93) + deepLinkUrl)
    // Stays RESULT_INVALID when the scheme matches either excluded value or context is null, so
    // the callback still runs.
    var result = RESULT_INVALID

    // A null scheme never equals either value, so a uri without a scheme still goes on to a launch
    // attempt.
    if (!uri.scheme.equals(StringDecoder.decode(byteArrayOf(), 3), ignoreCase = true) && !uri.scheme.equals(decryptString(byteArrayOf(), 88), ignoreCase = true)) {
      if (originContext != null) this.context =
        WeakReference(originContext).get()
      context?.let {
        val handler = Intent(decryptString(byteArrayOf(), 213))
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity
        // context.
        if (it !is Activity) handler.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        handler.addCategory(decryptString(byteArrayOf(), 91))
        handler.addCategory(decryptString(byteArrayOf(), 44))
        handler.data = uri
        try {
          it.startActivity(handler)
          result = RESULT_OK
        } catch (e: Exception) {
          logger.wtf(StringDecoder.decode(byteArrayOf(), 201) + deepLinkUrl)
          result = RESULT_FAILED
        }
      }
    }

    // Only RESULT_OK skips the callback; RESULT_INVALID and RESULT_FAILED both deliver the uri.
    if (result != RESULT_OK) resultCallback.accept(uri)
    return result
  }

  /**
   * Looked up again on every access; nothing is cached.
   */
  val logger: TaggedLogger get() = DebugLog.getLoggerForTag(StringDecoder.decode(byteArrayOf(), 124))

  /**
   * A null receiver yields false without any scheme comparison.
   */
  fun Uri?.hasWebScheme(): Boolean =
    this?.let { scheme.equals(StringDecoder.decode(byteArrayOf(), 238), ignoreCase = true) || scheme.equals(StringDecoder.decode(byteArrayOf(), 213), ignoreCase = true) } ?: false

  suspend fun isPackageInstalled(packageName: String): Boolean {
    val packageManager = context?.packageManager
    return try {
      (packageManager?.getPackageInfo(packageName, 0) != null)
    } catch (e: Exception) {
      false
    }
  }

  suspend fun openInPackage(
    packageName: String,
    path: String
  ): Boolean {
    val installed = withContext(Dispatchers.IO) { isPackageInstalled(packageName) }

    if (!installed) return false

    val fullPath = StringDecoder.decode(byteArrayOf(), 139) + path

    val intent = Intent(StringDecoder.decode(byteArrayOf(), 40))
      .setPackage(packageName)
      .setData(Uri.parse(fullPath))

    return withContext(Dispatchers.Main) {
      context?.let { launchContext ->
        if (launchContext !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return@withContext try {
          launchContext.startActivity(intent)
          true
        } catch (e: Exception) {
          false
        }
      }
      // Reached only when context is null, because the let block returns from withContext itself.
      return@withContext false
    }
  }
}
