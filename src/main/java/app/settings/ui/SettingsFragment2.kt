package app.settings.ui

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.storage.SettingsStore
import app.binding.layout2.AnalyticsLogger
import com.u.boh.StringDecoder.decryptString
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder

/**
 * 설정 화면 Fragment
 * - 두 개의 스위치 상태를 SettingsStore와 동기화
 */
class SettingsFragment2 : PreferenceFragmentCompat(),
    Preference.OnPreferenceClickListener {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.title = decryptString(byteArrayOf(), 75)
        AnalyticsLogger.sendMessage(StringDecoder.decode(byteArrayOf(), 65))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.e7g)

        val firstSwitch = findPreference<SwitchPreferenceCompat>(switchKey1)

        if (firstSwitch != null) {
            // 저장된 값으로 초기 상태 설정
            firstSwitch.isChecked = SettingsStore.getInstanceLazy().isAutoPlay

            // 클릭 시 현재 상태 저장
            firstSwitch.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                onFirstSwitchClick(firstSwitch, it)
            }
        }

        val secondSwitch = findPreference<SwitchPreferenceCompat>(switchKey2)

        if (secondSwitch != null) {
            secondSwitch.isChecked = SettingsStore.getInstanceLazy().isPrivacyAccepted
            /**
             * 두 번째 스위치 리스너 설정
             */
            secondSwitch.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                onSecondSwitchClick(secondSwitch, it)
            }
        }
    }

    /**
     * Switch Key 1
     */
    private val switchKey1: String
        get() = decryptString(byteArrayOf(), 173)

    /**
     * Switch Key 2
     */
    private val switchKey2: String
        get() = StringDecoder.decode(byteArrayOf(), 151)

    override fun onPreferenceClick(preference: Preference): Boolean = false

    /**
     * 두 번째 스위치 클릭 처리
     *
     * @param preference 두 번째 스위치
     * @param block 클릭된 Preference
     */
    private fun onSecondSwitchClick(
        preference: SwitchPreferenceCompat?,
        block: Preference
    ): Boolean {
        // 스위치가 없으면 false
        val isChecked = if (preference != null) preference.isChecked else false

        SettingsStore.getInstanceLazy().isPrivacyAccepted = isChecked

        // false 반환 (소비하지 않음)
        return false
    }

    /**
     * 첫 번째 스위치 클릭 처리
     *
     * @param preference 첫 번째 스위치
     * @param block 클릭된 Preference
     */
    private fun onFirstSwitchClick(
        preference: SwitchPreferenceCompat?,
        block: Preference
    ): Boolean {
        // 스위치가 없으면 false
        val enabled = if (preference != null) preference.isChecked else false

        SettingsStore.getInstanceLazy().isAutoPlay = enabled

        // false 반환 (소비하지 않음)
        return false
    }

    companion object {
        @JvmStatic
        fun newInstance(): SettingsFragment2 = SettingsFragment2()

        @JvmField
        val keyTag: String =
            decryptString(
                byteArrayOf(),
                127
            )
    }
}
