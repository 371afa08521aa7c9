package app.ui.util2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.util.codec.decryptString

object FragmentNavigator {
init {
    decryptString(byteArrayOf(), 22)
}
    /**
     * 提交 Fragment 事务，支持显示已存在的 Fragment 或替换为新 Fragment
     *
     * @param fragmentManager FragmentManager 实例
     * @param fragment 要显示或替换的 Fragment
     * @param containerId 容器 ID
     * @param tag 如果需要替换，则为新的 Fragment 标签
     * @param enterAnim 进入动画资源 ID（0 表示无动画）
     * @param exitAnim 退出动画资源 ID（0 表示无动画）
     */
    fun commitFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String,
        enterAnim: Int,
        exitAnim: Int
    ) {
        fragmentManager.beginTransaction().apply {
            // 动画必须在添加操作之前设置才会生效
            if (enterAnim != 0 && exitAnim != 0) {
                setCustomAnimations(enterAnim, exitAnim)
            }
            if (!fragment.isAdded) {
                if(tag.isEmpty())replace(containerId, fragment) else replace(containerId, fragment, tag)
            } else {
                show(fragment)
            }
            commitAllowingStateLoss()
        }
    }

    /**
     * 替换当前容器内的 Fragment
     * @param fragmentManager  FragmentManager 实例
     * @param fragment 要替换的 Fragment
     * @param containerId 容器 ID
     * @param tag 可选的标签
     */
        fun replaceFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String = ""
    ) {
        commitFragment(fragmentManager, fragment, containerId, tag, 0, 0)
    }
}
