/*
 * Shows a non-cancelable confirmation dialog whose texts come from an activity-scoped
 * AgreementViewModel bound through data binding. The confirm button goes through confirmClear,
 * which proceeds only while the agreement checkbox is checked; otherwise a toast appears and the
 * dialog stays open. A successful confirm logs an event, sets result code -1, stores the current
 * time in two stores, calls NavigationDispatcher.shutdown and dismisses. Cancel logs an event,
 * sets -2 and dismisses. onCreateBinding must run before onActivityCreated, since both that method
 * and the click handlers read the lateinit binding.
 */
package app.menu.items

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.ui.base.AppContext
import app.ui.base.ScreenDimens
import app.base.view.BaseDialogFragment
import app.ui.binding.CacheDialogBinding
import app.storage.SettingsStore
import app.binding.layout2.AnalyticsLogger
import app.binding.layout2.PreferenceAccess
import O00.oOOo0oo0.oo0OO0o0.oOooOO.sdk.NavigationDispatcher
import com.u.boh.StringDecoder.decryptString
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder
import kotlin.math.roundToInt

/**
 * 동의 확인 다이얼로그 Fragment
 * - ViewModel 텍스트를 DataBinding으로 표시
 * - 체크박스가 체크된 경우에만 "확인" 처리
 * - "취소" 시 결과 코드 설정 후 닫기
 */
class CacheClearDialog : BaseDialogFragment() {

    // =========================================================================
    // Properties
    // =========================================================================

    private lateinit var binding: CacheDialogBinding

    // =========================================================================
    // ViewModel
    // =========================================================================

    private val viewModelLazy: Lazy<AgreementViewModel> = lazy {
        // Scoped to the activity, so this dialog shares one AgreementViewModel instance with other
        // fragments of the same activity; NewInstanceFactory needs the view model to have a
        // no-argument constructor.
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(AgreementViewModel::class.java)
    }

    private val viewModel: AgreementViewModel
        get() = viewModelLazy.value

    // =========================================================================
    // UI Layout
    // =========================================================================

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // Stored in the lateinit field that onActivityCreated and the click handlers use;
        // attachToParent is false, so the returned root is not added to container here.
        binding = CacheDialogBinding.inflate(
            inflater,
            container,
            false
        )

        // "확인" 버튼 클릭 → confirmClear()
        binding.confirmButton.setOnClickListener {
            onConfirmClick(it)
        }

        // "취소" 버튼 클릭 → 결과 코드 설정 후 닫기
        binding.cancelButton.setOnClickListener {
            onCancelClick(it)
        }

        return binding
    }

    // =========================================================================
    // Lifecycle
    // =========================================================================

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // DataBinding에 viewModel 연결
        binding.viewModel = viewModel
        // The view model is set on the binding first, then its texts are loaded.
        viewModel.loadAllText()

        // 텍스트 내 링크 클릭 활성화
        binding.termsView.movementMethod = LinkMovementMethod.getInstance()
        binding.policyView.movementMethod = LinkMovementMethod.getInstance()

        AnalyticsLogger.logEvent(
            StringDecoder.decode(byteArrayOf(), 123),
            mapOf(StringDecoder.decode(byteArrayOf(), 160)
                    to StringDecoder.decode(byteArrayOf(), 85))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot close the dialog, so it ends only through the
        // two buttons, each of which sets a result code first.
        isCancelable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getDialogWidth(): Int {
        // Width is 86% of the screen, rounded; for example 1080 px gives 928.8, which becomes 929.
        return (ScreenDimens.getScreenWidth() * 0.86f).roundToInt()
    }

    // =========================================================================
    // 확인 처리
    // =========================================================================

    /**
     * 체크박스가 체크되지 않았으면 토스트 표시 후 중단,
     * 체크되어 있으면 clearCacheNow() 호출
     */
    private fun confirmClear() {
        val checked = binding.agreeCheckBox.isChecked
        // An unchecked box shows a toast and returns without a result code or dismissal, so the
        // user can check it and retry.
        if (!checked) {
            Toast.makeText(
                requireContext(),
                AppContext.getText3(R.string.no),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        clearCacheNow()
    }

    /**
     * 이벤트 기록, 결과 코드(-1) 설정, 현재 시각 저장 후 다이얼로그 닫기
     */
    private fun clearCacheNow() {

        AnalyticsLogger.logEvent(
            decryptString(
                byteArrayOf(),
                96
            ),
            mapOf(StringDecoder.decode(byteArrayOf(), 5)
                    to StringDecoder.decode(byteArrayOf(), 59))
        )

        // -1 marks confirmation; the cancel path uses -2.
        setResultCode(-1)

        // 현재 시각 저장
        val now = System.currentTimeMillis()
        // The same timestamp goes to both stores so they hold identical values.
        SettingsStore.getInstanceLazy().setLastUpdateTime(now)
        PreferenceAccess.INSTANCE.setSavedTime(now)

        NavigationDispatcher.shutdown()

        // Unlike dismiss(), this does not throw if the host state was already saved, though the
        // dismissal may then be lost on restore.
        dismissAllowingStateLoss()
    }

    // =========================================================================
    // 버튼 클릭 핸들러
    // =========================================================================

    /**
     * "확인" 버튼 클릭
     */
    private fun onConfirmClick(view: View) {
        confirmClear()
    }

    /**
     * "취소" 버튼 클릭
     */
    private fun onCancelClick(view: View) {

        AnalyticsLogger.logEvent(
            decryptString(
                byteArrayOf(),
                200
            ),
            mapOf(StringDecoder.decode(byteArrayOf(), 36)
                    to StringDecoder.decode(byteArrayOf(), 16))
        )
        setResultCode(-2)
        dismissAllowingStateLoss()
    }

    // =========================================================================
    // Companion Object
    // =========================================================================

    companion object {
        @JvmStatic
        fun newInstance(): CacheClearDialog {
            // An empty Bundle is set as arguments, so the fragment is created and restored with
            // non-null arguments.
            val args = Bundle()
            return CacheClearDialog().apply {
                arguments = args
            }
        }
    }
}
