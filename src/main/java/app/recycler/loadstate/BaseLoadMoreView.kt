package app.recycler.loadstate

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * description: LoadMoreView 基类，用于自定义  LoadMoreView
 */
abstract class BaseLoadMoreView {
    /**
     * load more layout
     *
     * @return load more item view
     */
    abstract fun getItemView(parent: ViewGroup): View

    /**
     * 加载时loading view
     *
     * @return loading view
     */
    abstract fun getLoadingView(holder: BaseViewHolder): View

    /**
     * 加载完成load complete view
     *
     * @return load complete view
     */
    abstract fun getLoadCompleteView(holder: BaseViewHolder): View

    /**
     * 加载结束load end view
     *
     * @return load end view
     */
    abstract fun getLoadEndView(holder: BaseViewHolder): View

    /**
     * 加载失败load fail view
     *
     * @return load fail view
     */
    abstract fun getFailView(holder: BaseViewHolder): View

    open fun convert(holder: BaseViewHolder, position: Int, loadMoreStatus: LoadState) {
        when (loadMoreStatus) {
            LoadState.Loading -> {
                setViewVisible(getLoadingView(holder), true)
                setViewVisible(getLoadCompleteView(holder), false)
                setViewVisible(getFailView(holder), false)
                setViewVisible(getLoadEndView(holder), false)
            }
            LoadState.Complete -> {
                setViewVisible(getLoadingView(holder), false)
                setViewVisible(getLoadCompleteView(holder), true)
                setViewVisible(getFailView(holder), false)
                setViewVisible(getLoadEndView(holder), false)
            }
            LoadState.End -> {
                setViewVisible(getLoadingView(holder), false)
                setViewVisible(getLoadCompleteView(holder), false)
                setViewVisible(getFailView(holder), false)
                setViewVisible(getLoadEndView(holder), true)
            }
            LoadState.Fail -> {
                setViewVisible(getLoadingView(holder), false)
                setViewVisible(getLoadCompleteView(holder), false)
                setViewVisible(getFailView(holder), true)
                setViewVisible(getLoadEndView(holder), false)
            }
        }
    }

    /**
     * @param view    view
     * @param visible true = VISIBLE, false = GONE
     */
    fun setViewVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
