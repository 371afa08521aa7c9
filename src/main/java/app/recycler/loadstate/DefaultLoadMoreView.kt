/*
 * Default load-more footer: it inflates one layout and returns its four state views by id, which
 * BaseLoadMoreView.convert toggles so that only the view for the current LoadState is visible.
 */
package app.recycler.loadstate

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mqa.jdsjzh.R
import app.recycler.util.ViewInflater

/**
 * description: 默认的样式
 */
class DefaultLoadMoreView : BaseLoadMoreView() {
    override fun getItemView(parent: ViewGroup) = ViewInflater.inflate(parent, R.layout.bv6)

    override fun getLoadingView(holder: BaseViewHolder) = holder.getView<View>(R.id.ks_)

    override fun getLoadCompleteView(holder: BaseViewHolder) = holder.getView<View>(R.id.tj4)

    override fun getLoadEndView(holder: BaseViewHolder) = holder.getView<View>(R.id.r1w)

    override fun getFailView(holder: BaseViewHolder) = holder.getView<View>(R.id.in6)

}
