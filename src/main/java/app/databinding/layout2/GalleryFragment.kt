/*
 * Shows a two-column grid of text items and turns a tap into a brightness change. A tap stores the
 * item's type in the shared view model and goes through an event-logger request. It then checks
 * the write-settings permission, opening system settings through the result launcher and
 * re-checking on return. Once the permission is granted, the countdown dialog's result applies the
 * stored level.
 */
package app.databinding.layout2

import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.application.AppLogger
import app.application.FragmentHelper
import app.ui.fragment.base.BaseBindingFragment
import app.events.listener.EventListener
import app.logging.bridge.EventLogger
import app.model.descriptor.PreviewRequest
import app.item.ui.TextItem
import app.item.ui.TextItemAdapter
import app.feature.tools.gallery.databinding.GalleryBinding
import app.countdown.ConfirmDialog
import app.countdown.CountdownPage
import app.settings.display.BrightnessHelper
import app.settings.display.SpacingItemDecoration
import app.settings.display.WriteSettingsHelper
import app.logging.Log2
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy

class GalleryFragment : BaseBindingFragment<GalleryBinding, GalleryViewModel>(R.layout.u7n) {

    /** 适配器 */
    private val adapter by lazy { TextItemAdapter() }

    /** 结果启动器：系统设置页返回后重新检查权限 */
    private val pickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onPickerResult(it) }

    override fun onFirstResume() {
        super.onFirstResume()
        setupRecycler()
    }

    /**
     * The view model comes from the activity's provider, so selectedIndex and sizes are shared
     * with any other fragment of the same activity that requests it.
     */
    override fun createViewModel() = ViewModelProvider(requireActivity()).get(GalleryViewModel::class.java)

    /**
     * 初始化 RecyclerView + 数据 + 点击回调
     */
    private fun setupRecycler() {
        binding.recycler.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = this@GalleryFragment.adapter
            addItemDecoration(SpacingItemDecoration(context, 16, true))
        }

        // 列表项点击
        adapter.setOnItemClickListener { itemAdapter, _, pos ->
            val item = itemAdapter.data[pos] as TextItem
            // Stores the item's type, not its position: tapping position 0 on an item whose type
            // is 3 makes 3 the level applied later.
            viewModel.selectedIndex = item.type
            requestPermissions()
        }

        // 初始化数据
        adapter.setList(viewModel.sizes)
    }

    /**
     * 弹出 Dialog 并等待结果
     */
    private fun showPickerDialog() {
        // Each value the countdown page emits applies selectedIndex as read at that moment, not as
        // it was when the dialog opened.
        CountdownPage()
            .showForResult(childFragmentManager, StringDecoder.decrypt(byteArrayOf(), 149))
            .subscribeBy(onNext = {
                Log2.info(StringDecoder.decode(byteArrayOf(), 82), StringDecoder.decode(byteArrayOf(), 42))
                // 应用所选项
                BrightnessHelper.setBrightnessLevel(FragmentHelper.getApplication(), viewModel.selectedIndex)
            })
    }

    /**
     * 权限检查与请求流程
     */
    private fun ensurePermission(ctx: Context) {
        if (!WriteSettingsHelper.canWrite(ctx)) {
            // Only result code 999 opens the system write-settings screen; any other code ends the
            // flow without changing brightness.
            ConfirmDialog()
                .showForResult(childFragmentManager, StringDecoder.decode(byteArrayOf(), 64))
                .subscribeBy(onNext = { resultCode ->
                    if (resultCode == 999)
                        pickerLauncher.launch(WriteSettingsHelper.createWriteSettingsIntent(ctx))
                })
        } else {
            showPickerDialog()
        }
    }

    /**
     * 处理授权回调
     */
    private fun onPickerResult(result: ActivityResult) {
        AppLogger.logMessage(StringDecoder.decrypt(byteArrayOf(), 20) + result)
        // Re-checks with the application context: if permission is still missing the confirm
        // dialog appears again, otherwise the countdown dialog opens.
        ensurePermission(FragmentHelper.getApplication())
    }

    override fun initData() {
    }

    override fun initViews() {

    }

    /**
     * 通过 EventLogger 发起请求，回调后进入权限检查
     */
    private fun requestPermissions() {

        // Only the failure and error callbacks continue to the permission check; a stop callback
        // ends the flow.
        EventLogger.getInstanceLazy().notifyStopped(this, StringDecoder.decrypt(byteArrayOf(), 93), object : EventListener {
            override fun onFailure(request: PreviewRequest) {
                ensurePermission(requireContext())
            }

            override fun onError(request: PreviewRequest) {
                ensurePermission(requireContext())
            }

            override fun onStop(request: PreviewRequest) {

            }
        })
    }
}
