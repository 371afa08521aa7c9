package app.report

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.binding.DebugLog
import app.router.Router
import app.util.codec.decryptString
import com.u.boh.StringDecoder

/**
 * 以 FragmentManager 顯示、切換與移除 Fragment
 */
object FragmentNavigator {

    @JvmField
    val tag: String = decryptString(byteArrayOf(), 154)
    
    /**
     * 顯示路由目標的 Fragment
     * @param fragmentManager Fragment 管理器
     * @param arkRouteName 路由名稱
     * @param containerId 容器ID
     */
    fun showRoute(fragmentManager: FragmentManager, arkRouteName: String, containerId: Int) {
        val fragment = Router.getInstance()
            .build(arkRouteName)
            .navigation() as? Fragment
        
        fragment?.let {
            showFragment(fragmentManager, it, containerId)
        }
    }
    
    /**
     * 顯示 Fragment
     * @param fragmentManager Fragment 管理器
     * @param fragment Fragment
     * @param containerId 容器ID
     * @param tag 標記
     */
    fun showFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String = ""
    ) {
        DebugLog.Log2.infoFormat(
            StringDecoder.decode(byteArrayOf(), 188),
            StringDecoder.decode(byteArrayOf(), 101) + fragment + decryptString(byteArrayOf(), 69) + containerId
        )
        
        // 不設定自訂動畫
        commitFragment(fragmentManager, fragment, containerId, tag, 0, 0)
    }
    
    /**
     * 移除 Fragment
     * @param fragmentManager Fragment 管理器
     * @param fragment Fragment
     */
    fun removeFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        DebugLog.Log2.infoFormat(
            decryptString(byteArrayOf(), 10),
            decryptString(byteArrayOf(), 178) + fragment
        )
        
        val fragmentTransaction = fragmentManager.beginTransaction()
        if (fragment.isAdded) {
            fragmentTransaction.remove(fragment)
            fragmentTransaction.commitAllowingStateLoss()
        }
    }
    
    /**
     * 新增或顯示 Fragment
     * @param fragmentManager Fragment 管理器
     * @param fragment Fragment
     * @param containerId 容器ID
     * @param tag 標記
     * @param anmIn 進入動畫（0 表示不設定）
     * @param anmOut 退出動畫（0 表示不設定）
     */
    fun commitFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String = "",
        anmIn: Int = 0,
        anmOut: Int = 0
    ) {
        DebugLog.Log2.infoFormat(
            StringDecoder.decode(byteArrayOf(), 132),
            StringDecoder.decode(byteArrayOf(), 151) + fragment + decryptString(byteArrayOf(), 149) + containerId
        )

        val fragmentTransaction = fragmentManager.beginTransaction()
        // 動畫需在加入操作之前設定才會生效
        if (anmIn != 0 && anmOut != 0)
        fragmentTransaction.setCustomAnimations(anmIn, anmOut)
        if (fragment.isAdded){
            fragmentTransaction.show(fragment)
        }else{
            if (tag.isEmpty()){
                fragmentTransaction.replace(containerId, fragment)
            }else{
                fragmentTransaction.replace(containerId, fragment, tag)
            }

        }
        fragmentTransaction.commitAllowingStateLoss()
    }
}
