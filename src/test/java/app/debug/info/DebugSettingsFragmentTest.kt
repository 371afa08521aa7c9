/*
 * Drives the debug hub's config time and assets rows in a Robolectric activity and checks the
 * lists they open. clickHubRow shows the hub and clicks a row; the config list is then the hub's
 * child under SETTINGS_TAG, while the asset list sits in the activity's manager. Both lists may
 * load off the main thread, so subtitles and shownRows poll the looper until the expected rows
 * appear or 20 s pass. ConfigReader.config and the security provider are process-wide, so the
 * After method resets both.
 */
package app.debug.info

import android.content.res.AssetManager
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.ads.config.AppConfig
import app.binding.layout2.SdkEntry
import app.config7.BookConfig
import app.config7.ConfigReader
import app.crypto.HashUtils
import O00.oOOo0oo0.oo0OO0o0.oOoOOOO0.prefs.PrefsStore
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder
import java.io.File
import java.security.MessageDigest
import java.security.MessageDigestSpi
import java.security.Provider
import java.security.Security
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DebugSettingsFragmentTest {

    @After
    fun clearConfig() {
        ConfigReader.config = null
        Security.removeProvider(DIGEST_PROVIDER)
    }

    // Begins behind the key prompt: the hub is opened as PromptDialogTask opens it after an accepted key,
    // then one of its rows is clicked.
    private fun clickHubRow(rowId: Int): Pair<AppCompatActivity, DebugInfoFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val hub = DebugInfoFragment()
        hub.showAndObserve(activity.supportFragmentManager, "debug").test()
        activity.supportFragmentManager.executePendingTransactions()
        hub.requireView().findViewById<View>(rowId).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to hub
    }

    private fun openConfigTimeList(): SettingsFragment =
        clickHubRow(R.id.debug_config_time).second.childFragmentManager
            .findFragmentByTag(DebugInfoFragment.SETTINGS_TAG) as SettingsFragment

    /**
     * Returns once exactly three non-empty subtitles are present; on timeout it returns whatever
     * is shown, and the caller's assertion reports the mismatch.
     */
    private fun subtitles(list: SettingsFragment): List<String> {
        val deadline = System.currentTimeMillis() + 20000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val rows = (0 until list.adapter.itemCount).map { list.adapter.getItem(it)!!.subtitle.toString() }
            if ((rows.size == 3 && rows.none { it.isEmpty() }) || System.currentTimeMillis() > deadline) return rows
            // The real sleep gives background loading time, since idle only runs main-looper work.
            Thread.sleep(20)
        }
    }

    @Test
    fun theHubOpensTheConfigRowsAndTheSwitchSavesTheHintFlag() {
        // Set before the list opens; clearConfig puts it back to null afterwards.
        ConfigReader.config = BookConfig().apply { settings = AppConfig() }
        val list = openConfigTimeList()

        // The first row's subtitle is SdkEntry's flag as text, for example "true".
        assertEquals(SdkEntry.isFlagEnabled().toString(), subtitles(list)[0])

        val before = PrefsStore.instance.isHintShown
        // Comparing with the value read just before keeps the test independent of the stored
        // starting state.
        list.binding.toggleSwitch.performClick()
        assertEquals(!before, PrefsStore.instance.isHintShown)
    }

    @Test
    fun withoutAConfigEveryRowShowsTheFallback() {
        // With no config set, all three rows must show token 239; isNotEmpty fails first if
        // nothing loaded within the deadline.
        val rows = subtitles(openConfigTimeList())
        assertTrue(rows.isNotEmpty())
        assertEquals(List(3) { StringDecoder.token(239) }, rows)
    }

    /**
     * The assets row opens the asset list. The mapping asset sits at the hex digest of the serial (the
     * digest's name is hidden, so a digest is registered under its token); it moves the default folder
     * to "stored" and names the stored file "x1" back to "first-one", which the row splits at its dash.
     */
    @Test
    fun theAssetsRowListsTheMappedAssetFolder() {
        // Removed again in clearConfig under DIGEST_PROVIDER, since registered providers outlive
        // the test.
        Security.addProvider(object : Provider(DIGEST_PROVIDER, "1", "") {
            init { put("MessageDigest." + StringDecoder.token(224), TokenDigest::class.java.name) }
        })
        // The mapping asset's path is built from this hex string: first character, second
        // character, then the rest, so "ab12" would give a/b/12.
        val hex = HashUtils.digestHexAlt(SdkEntry.getSerialNumber())
        val mapping = StringDecoder.token(48) + StringDecoder.token(55) + "stored" + StringDecoder.token(120) +
            "first-one" + StringDecoder.token(55) + "x1"
        // A temporary zip laid out like an APK: every entry goes under assets/, so adding it as an
        // asset path exposes the files to the application's AssetManager.
        val apk = File.createTempFile("assets", ".apk").apply { deleteOnExit() }
        // The mapping is stored Base64-encoded with NO_WRAP, so the asset holds one line; x1 and
        // plain are empty files in the stored folder.
        ZipOutputStream(apk.outputStream()).use { zip ->
            mapOf("${hex[0]}/${hex[1]}/${hex.substring(2)}" to Base64.encodeToString(mapping.toByteArray(), Base64.NO_WRAP),
                "stored/x1" to "", "stored/plain" to "").forEach { (name, text) ->
                zip.putNextEntry(ZipEntry("assets/$name")); zip.write(text.toByteArray()); zip.closeEntry()
            }
        }
        val assets = RuntimeEnvironment.getApplication().assets
        // addAssetPath is not public API, so it is called by reflection on the application's
        // AssetManager.
        AssetManager::class.java.getMethod("addAssetPath", String::class.java).invoke(assets, apk.path)

        val activity = clickHubRow(R.id.debug_assets).first
        // The asset list goes into the activity's fragment manager under token 155, not into the
        // hub's child manager.
        val list = activity.supportFragmentManager.findFragmentByTag(StringDecoder.token(155)) as AssetListFragment

        // The list's title must be token 209.
        assertEquals(StringDecoder.token(209), list.requireView().findViewById<TextView>(R.id.debug_card_list_title).text.toString())
        // Exactly two rows: the renamed x1 split into "first" and "one", and plain with an empty
        // subtitle.
        assertEquals(mapOf("first" to "one", "plain" to ""), shownRows(list))
    }

    /** Title to subtitle of each row on screen, once the rows have loaded (or after 20 s). */
    private fun shownRows(list: ItemListFragment): Map<String, String> {
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.debug_card_list_recycler)
        val deadline = System.currentTimeMillis() + 20000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // Only children that are laid out are read, so rows off screen would not be counted.
            val rows = (0 until recycler.childCount).map { recycler.getChildViewHolder(recycler.getChildAt(it)) }
                .associate { with((it as ItemListFragment.ItemViewHolder).binding) { "${titleText.text}" to "${subtitleText.text}" } }
            // Waits until two rows show and no title still holds a dash, meaning the renamed name
            // has been split.
            if ((rows.size == 2 && rows.keys.none { it.contains('-') }) || System.currentTimeMillis() > deadline) return rows
            Thread.sleep(20)
        }
    }

    /** Any digest will do: the list only needs the path the mapping asset was stored under. */
    class TokenDigest : MessageDigestSpi() {
        /**
         * Each instance wraps its own MD5 digest, and every engine call is passed straight to it.
         */
        private val md = MessageDigest.getInstance("MD5")
        override fun engineUpdate(input: Byte) = md.update(input)
        override fun engineUpdate(input: ByteArray, offset: Int, len: Int) = md.update(input, offset, len)
        override fun engineDigest(): ByteArray = md.digest()
        override fun engineReset() = md.reset()
    }

    private companion object {
        /**
         * The provider's name, shared by the registration and the removal in clearConfig.
         */
        const val DIGEST_PROVIDER = "DebugSettingsFragmentTestDigest"
    }
}
