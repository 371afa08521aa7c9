/*
 * Holds a single process-wide store of parameters and constants, plus two helpers: one joins path
 * fragments and one fetches an object through an ARouter route. putParam writes into a lazily
 * created mutable map, and getParam and getParams read that same map, so a value is only visible
 * after it has been put. The string constants are each computed once, when the object is first
 * initialised, from a decoder call with a byte array and an integer.
 */
package app.module.common.data

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 全局参数存储，并提供路径拼接与路由获取实例的辅助方法
 *
 */
object AdData {

    /**
     * 参数存储映射表
     */
    private val paramMap: MutableMap<String, Any> by lazy {
        // The map is built on the first call to getParams and then shared by every later read and
        // write.
        mutableMapOf()
    }

    @JvmField
    val stringConst01: String = com.u.boh.StringDecoder.decryptString(byteArrayOf(), 237)

    @JvmField
    val stringConst02: String = com.u.boh.StringDecoder.decryptString(byteArrayOf(), 90)

    @JvmField
    val stringConst03: String = com.u.boh.StringDecoder.decode(byteArrayOf(), 5)

    @JvmField
    val stringConst04: String = com.u.boh.StringDecoder.decode(byteArrayOf(), 74)

    @JvmField
    val stringConst05: String = com.u.boh.StringDecoder.decode(byteArrayOf(), 41)

    @JvmField
    val stringConst06: String = com.u.boh.StringDecoder.decode(byteArrayOf(), 10)

    @JvmField
    val stringConst07: String = com.u.boh.StringDecoder.decryptString(byteArrayOf(), 70)

    @JvmField
    val stringConst08: String = com.u.boh.StringDecoder.decryptString(byteArrayOf(), 67)

    @JvmField
    val stringConst09: String = com.u.boh.StringDecoder.decode(byteArrayOf(), 118)

    @JvmField
    val stringConst10: String = com.u.boh.StringDecoder.decryptString(byteArrayOf(), 1)

    @JvmField
    val stringConst11: String = com.u.boh.StringDecoder.decryptString(byteArrayOf(), 245)

    @JvmField
    val stringConst12: String = com.u.boh.StringDecoder.decode(byteArrayOf(), 98)

    @JvmField
    val stringConst13: String = com.u.boh.StringDecoder.decode(byteArrayOf(), 139)

    @JvmField
    val stringConst14: String = com.u.boh.StringDecoder.decode(byteArrayOf(), 109)

    @JvmField
    val stringConst15: String = com.u.boh.StringDecoder.decode(byteArrayOf(), 23)

    @JvmField
    val stringConst16: String = com.u.boh.StringDecoder.decryptString(byteArrayOf(), 196)

    @JvmField
    val stringConst17: String = com.u.boh.StringDecoder.decryptString(byteArrayOf(), 159)

    @JvmField
    val stringConst18: String = com.u.boh.StringDecoder.decode(byteArrayOf(), 235)

    @JvmField
    val stringConst19: String = com.u.boh.StringDecoder.decryptString(byteArrayOf(), 86)

    @JvmField
    val stringConst20: String = com.u.boh.StringDecoder.decryptString(byteArrayOf(), 72)

    @JvmField
    val stringConst21: String = com.u.boh.StringDecoder.decryptString(byteArrayOf(), 43)

    @JvmField
    val stringConst22: String = com.u.boh.StringDecoder.decryptString(byteArrayOf(), 89)

    @JvmField
    val stringConst23: String = com.u.boh.StringDecoder.decode(byteArrayOf(), 36)

    @JvmField
    val stringConst24: String = com.u.boh.StringDecoder.decode(byteArrayOf(), 217)

    @JvmField
    val stringConst25: String = com.u.boh.StringDecoder.decode(byteArrayOf(), 16)

    @JvmField
    val stringConst26: String = com.u.boh.StringDecoder.decode(byteArrayOf(), 186)

    @JvmField
    val stringConst27: String = com.u.boh.StringDecoder.decryptString(byteArrayOf(), 158)

    @JvmField
    val stringConst28: String = com.u.boh.StringDecoder.decode(byteArrayOf(), 249)

    @JvmField
    val stringConst29: String = com.u.boh.StringDecoder.decryptString(byteArrayOf(), 234)

    @JvmField
    val stringConst30: String = com.u.boh.StringDecoder.decryptString(byteArrayOf(), 164)

    /**
     * 拼接片段 跳过 null 或空片段；以指定后缀结尾且长度大于 1 的片段去掉末尾一个字符后再拼接
     *
     * @param paths 需要拼接的片段
     * @return 拼接后的字符串，无参数时返回空字符串
     */
    fun joinPaths(vararg paths: String?): String {
        // An empty vararg returns at once; a call whose fragments are all null or empty also ends
        // up as an empty string, because nothing is appended.
        if (paths.isEmpty()) return ""

        return buildString {
            for (item in paths) {
                if (!item.isNullOrEmpty()) {
                    // The suffix is decoded again for every fragment; a fragment of length one is
                    // appended whole even if it matches the suffix.
                    if (item.endsWith(com.u.boh.StringDecoder.decode(byteArrayOf(), 131)).not() || item.length <= 1) {
                        append(item)
                    } else {
                        // Exactly one trailing character is dropped, whatever the suffix length,
                        // so only the final character of the fragment is removed.
                        append(item.subSequence(0, item.length - 1))
                    }
                }
            }
        }
    }

    /**
     * 获取参数映射表
     *
     * @return 包含所有参数的 Map 对象
     */
    fun getParams(): MutableMap<String, Any> {
        // The live map itself is returned, so a caller's edits to it are seen by getParam and
        // putParam.
        return this.paramMap
    }

    /**
     * 获取指定键的参数
     *
     * 注意：转换为 T 不做检查，类型不匹配时在使用处抛出 ClassCastException
     *
     * @param key 参数键名
     * @param T 期望的返回类型
     * @return 参数值，如果不存在则返回 null
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getParam(key: String): T = getParams()[key] as T

    /**
     * 根据路由路径获取实例对象
     *
     * @param path 路由路径
     * @param T 返回对象类型
     * @return 路由对应的实例对象
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> navigate(path: String): T = ARouter.getInstance().build(path).navigation() as T

    /**
     * 放置参数
     *
     * @param key 参数键名
     * @param value 参数值
     */
    fun putParam(key: String, value: Any) {
        // A repeated key replaces the earlier value; because value is non-null, getParam returning
        // null means the key was never put.
        getParams()[key] = value
    }
}
