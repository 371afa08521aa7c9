/*
 * Holds ad configuration whose fields are annotated for Gson mapping from JSON, mostly as raw
 * strings, and turns that text into typed settings when they are read. Numeric settings go through
 * FallbackProperty delegates, each built from a fallback Callable and a source Callable that
 * parses one raw field and yields null when the text is empty, unparsable or equal to a marker
 * string. CardGroup delegates share DefaultTimeoutCallable, so their fallback comes from
 * lifeTimeRaw, while the Int delegates and pEt use fixed defaults. A few values are parsed once
 * into @Transient caches that start at -1, so changing the raw field after the first read does not
 * change them. AdErrorCode describes one entry of the several per-item lists.
 */
package app.ads.config

import app.reactive.util.FallbackProperty
import com.google.gson.annotations.SerializedName
import com.u.boh.StringDecoder
import java.util.concurrent.Callable

class AppConfig {

    // Fallback used by CardGroup: the configured lifetime, or 60 when it cannot be parsed
    inner class DefaultTimeoutCallable : Callable<Long> {
        /**
         * Reads lifeTimeRaw of the enclosing AppConfig at call time, so later edits to it are
         * seen. A null or empty lifetime is swapped for a StringDecoder.decryptString result
         * before parsing, and "45" gives 45 while "abc" gives 60.
         */
        override fun call(): Long {
            val rawValue = lifeTimeRaw
            val value = if (rawValue.isNullOrEmpty()) null else rawValue
            return (value ?: StringDecoder.decryptString(byteArrayOf(), 71)).toLongOrNull() ?: 60L
        }
    }

    /**
     * Declared inner so that its DefaultTimeoutCallable can reach lifeTimeRaw of this instance.
     * Each CardGroup gets its own fallback object, with the given callable as the source.
     */
    inner class CardGroup(callable: Callable<Long?>) : FallbackProperty<Long>(
        DefaultTimeoutCallable(),
        callable
    )

    /**
     * Nested rather than inner, so an entry holds no reference to AppConfig and can be built on
     * its own, as copy() does.
     */
    class AdErrorCode {
        @SerializedName("path")
        var path: List<String>? = null

        @AltName("k1")
        var k1Value: String = ""

        @AltName("l1")
        var l1Value: String = ""

        @SerializedName("outNewsSw")
        var outNewsSw: String = ""

        @AltName("m1")
        var m1Value: String? = ""

        @SerializedName("close")
        var close: String? = StringDecoder.decryptString(byteArrayOf(), 80)

        @SerializedName("deeplink")
        var deeplink: String? = StringDecoder.decryptString(byteArrayOf(), 201)

        @SerializedName("xIconZoom")
        var xIconZoom: String? = StringDecoder.decryptString(byteArrayOf(), 122)

        @Transient
        private var zoomCache = -1

        // l1Value parsed as a number, cached once it parses
        var l1Int: Int
            get() {
                // Parses only while the cache is -1: "12" stores 12, while "abc" stores nothing
                // and is parsed again on the next read. Once a number is stored, later changes to
                // l1Value are not reflected here.
                if (zoomCache == -1) {
                    val number = l1Value.toIntOrNull()
                    if (number != null) {
                        zoomCache = number
                    }
                }
                return zoomCache
            }
            set(value) {
                // Writing skips l1Value entirely, so the next read returns this number even if
                // l1Value holds something else.
                zoomCache = value
            }

        fun isClosed(): Boolean {
            val closeValue = close
            // A null or empty close returns false before StringDecoder is called. Otherwise close
            // must equal the marker string exactly.
            return !closeValue.isNullOrEmpty() &&
                    closeValue == StringDecoder.decryptString(byteArrayOf(), 191)
        }

        /**
         * Shallow copy: path refers to the same List instance, so changing that list through
         * either object affects both. Reading l1Int here makes the source parse l1Value first, and
         * the copy starts with that cached number instead of -1.
         */
        fun copy(): AdErrorCode {
            val copy = AdErrorCode()
            copy.k1Value = k1Value
            copy.l1Value = l1Value
            copy.outNewsSw = outNewsSw
            copy.path = path
            copy.m1Value = m1Value
            copy.close = close
            copy.zoomCache = l1Int
            copy.xIconZoom = xIconZoom
            copy.deeplink = deeplink
            return copy
        }

        override fun toString(): String {
            // Joins k1Value, l1Value and path between fixed separator strings, and leaves the
            // other fields out.
            return StringDecoder.decryptString(byteArrayOf(), 92) +
                    k1Value +
                    StringDecoder.decryptString(byteArrayOf(), 86) +
                    l1Value +
                    StringDecoder.decryptString(byteArrayOf(), 111) +
                    path +
                    StringDecoder.decryptString(byteArrayOf(), 190)
        }
    }

    @SerializedName("taAdIt")
    var taAdIt: String = StringDecoder.decryptString(byteArrayOf(), 249)

    /**
     * This and the other List<AdErrorCode> fields stay null when the input omits them, and no
     * getter here substitutes an empty list.
     */
    @SerializedName("taPointStyle")
    var taPointStyle: List<AdErrorCode>? = null

    @SerializedName("animStyleCtr")
    var animStyles: Array<ADInitListener>? = null

    @SerializedName("showSettingPage")
    var showSettingPage: String? = null

    @SerializedName("pSt")
    var pSt: String? = null

    @SerializedName("pEt")
    var pEtText: String? = null

    @SerializedName("openLifeTime")
    var openLifeTime: String? = null

    @AltName("g1")
    var g1Value: String = ""

    @SerializedName("pIt")
    var pIt: String? = null

    @SerializedName("lotteStyleCtr")
    var lotteStyle: ADInitListener? = null
        /**
         * The private setter limits writes in Kotlin code to this class, while Gson can still fill
         * the field by reflection.
         */
        private set

    @AltName("c1")
    var c1Value: String = ""

    @SerializedName("")
    var payloadTwo: String? = null

    /**
     * Read by DefaultTimeoutCallable on every call, by valueOrLifeTime on every call, and by
     * resolveLifeTime only on first use.
     */
    @AltName("e")
    var lifeTimeRaw: String? = StringDecoder.decryptString(byteArrayOf(), 220)

    @AltName("k")
    var lotteLength: String = StringDecoder.decryptString(byteArrayOf(), 31)

    @AltName("r")
    var rValue: String? = null

    @AltName("q")
    var queryCode: String? = null

    @AltName("p")
    var payloadCode: String? = null

    @AltName("v")
    var payloadOne: String = StringDecoder.decryptString(byteArrayOf(), 144)

    @AltName("o")
    var payloadTail: String? = null

    @AltName("w")
    var wValue: String = StringDecoder.decryptString(byteArrayOf(), 43)

    @AltName("d1")
    var d1Value: String = StringDecoder.decryptString(byteArrayOf(), 47)

    @AltName("a1")
    var a1Value: String = StringDecoder.decryptString(byteArrayOf(), 115)

    @AltName("e1")
    var e1Value: String = StringDecoder.decryptString(byteArrayOf(), 209)

    @AltName("i1")
    var i1Value: String = StringDecoder.decryptString(byteArrayOf(), 180)

    @AltName("j1")
    var j1Value: String = StringDecoder.decryptString(byteArrayOf(), 255)

    @AltName("a4")
    var extra4: String = StringDecoder.decryptString(byteArrayOf(), 200)

    @AltName("f1")
    var f1Value: String = StringDecoder.decryptString(byteArrayOf(), 204)

    @AltName("b1")
    var b1Value: String = StringDecoder.decryptString(byteArrayOf(), 142)

    @AltName("i")
    var listI: List<AdErrorCode>? = null

    @SerializedName("highAdScenes")
    var highAdScenes: AdStrategy? = null

    @AltName("h1")
    var h1Value: String = StringDecoder.decryptString(byteArrayOf(), 122)

    @AltName("e2")
    var e2Value: String = StringDecoder.decryptString(byteArrayOf(), 79)

    @AltName("d2")
    var d2Value: String = StringDecoder.decryptString(byteArrayOf(), 15)

    @AltName("f2")
    var listF2: List<AdErrorCode>? = null

    @AltName("j")
    var listJ: List<AdErrorCode>? = null

    @AltName("a2")
    var f2Value: String = StringDecoder.decryptString(byteArrayOf(), 192)

    @AltName("b2")
    var b2Value: String = StringDecoder.decryptString(byteArrayOf(), 118)

    @AltName("g2")
    var g2Value: String = StringDecoder.decryptString(byteArrayOf(), 35)

    @AltName("a3")
    var a3Value: String = StringDecoder.decryptString(byteArrayOf(), 217)

    @AltName("c2")
    var c2Value: String = StringDecoder.decryptString(byteArrayOf(), 73)

    @AltName("s")
    var sValue: String = StringDecoder.decryptString(byteArrayOf(), 177)

    @AltName("t")
    var tValue: String = StringDecoder.decryptString(byteArrayOf(), 77)

    @AltName("u")
    var uValue: String = StringDecoder.decryptString(byteArrayOf(), 206)

    @AltName("a5")
    var extra5: String = StringDecoder.decryptString(byteArrayOf(), 136)

    @Transient
    private var cacheTimestamp = -1L

    @Transient
    private var retryCount = -1

    @AltName("y")
    var yValue: String = StringDecoder.decryptString(byteArrayOf(), 38)

    @AltName("f")
    var fValue: String? = ""

    @AltName("z")
    var zValue: String = StringDecoder.decryptString(byteArrayOf(), 31)

    @AltName("x")
    var xValue: String = StringDecoder.decryptString(byteArrayOf(), 6)

    @AltName("l")
    var lotteList: List<AdErrorCode>? = null

    @AltName("h")
    var listH: List<AdErrorCode>? = null

    @AltName("a7")
    var extra7: String = StringDecoder.decryptString(byteArrayOf(), 74)

    @AltName("a8")
    var extra8: String = StringDecoder.decryptString(byteArrayOf(), 208)

    @AltName("m")
    var mainList: List<AdErrorCode>? = null

    @AltName("a9")
    var extra9: String = StringDecoder.decryptString(byteArrayOf(), 232)

    @AltName("a6")
    var extra6: String = StringDecoder.decryptString(byteArrayOf(), 67)

    @AltName("n")
    var nList: List<AdErrorCode>? = null

    @AltName("v1")
    var v1Value: String = StringDecoder.decryptString(byteArrayOf(), 58)

    @AltName("g")
    var g2Value1: String = ""

    val sLong: Long by CardGroup(Callable<Long?> {
        // sValue is parsed as a Long unless it is empty or equals the marker. For example, "300"
        // gives 300, while "" or "abc" gives null and leaves the CardGroup fallback.
        val text = sValue
        if (text.isNotEmpty() && text != StringDecoder.decryptString(byteArrayOf(), 52)) text.toLongOrNull() else null
    })

    val tLong: Long by CardGroup(Callable<Long?> {
        val text = tValue
        if (text.isNotEmpty() && text != StringDecoder.decryptString(byteArrayOf(), 195)) text.toLongOrNull() else null
    })

    val uLong: Long by CardGroup(Callable<Long?> {
        val text = uValue
        if (text.isNotEmpty() && text != StringDecoder.decryptString(byteArrayOf(), 239)) text.toLongOrNull() else null
    })

    val a2Long: Long by CardGroup(Callable<Long?> {
        // Reads f2Value, which carries the a2 mapping, and compares it with its own marker string.
        val text = f2Value
        if (text.isNotEmpty() && text != StringDecoder.decryptString(byteArrayOf(), 183)) text.toLongOrNull() else null
    })

    // The next three have no configured source and always use the lifetime fallback
    val o1Value: Long by CardGroup(Callable<Long?> {
        val text = ""
        // The && stops on the empty text, so the marker comparison and the parse never run.
        if (text.isNotEmpty() && text != StringDecoder.decryptString(byteArrayOf(48), 32)) text.toLongOrNull() else null
    })

    val p1Value: Long by CardGroup(Callable<Long?> {
        val text = ""
        if (text.isNotEmpty() && text != StringDecoder.decryptString(byteArrayOf(58), 93)) text.toLongOrNull() else null
    })

    val n1Value: Long by CardGroup(Callable<Long?> {
        val text = ""
        if (text.isNotEmpty() && text != StringDecoder.decryptString(byteArrayOf(74), 197)) text.toLongOrNull() else null
    })

    /**
     * Non-empty text is parsed and raised to at least 1: "0" or "-5" become 1, "80" stays 80, and
     * "abc" yields null. The fixed fallback is 50.
     */
    val adCount: Int by FallbackProperty<Int>(Callable { 50 }, Callable<Int?> {
        val text = payloadOne
        if (text.isEmpty()) null else text.toIntOrNull()?.coerceAtLeast(1)
    })

    /**
     * Uses the same rule as adCount, applied to v1Value, with 150 as the fixed fallback.
     */
    val queryLimit: Int by FallbackProperty<Int>(Callable { 150 }, Callable<Int?> {
        val text = v1Value
        if (text.isEmpty()) null else text.toIntOrNull()?.coerceAtLeast(1)
    })

    /**
     * Declared var, so FallbackProperty must also provide setValue. The parse rule is the same as
     * adCount, applied to xValue.
     */
    var minInterval: Int by FallbackProperty<Int>(Callable { 50 }, Callable<Int?> {
        val text = xValue
        if (text.isEmpty()) null else text.toIntOrNull()?.coerceAtLeast(1)
    })

    var adLimit: Int by FallbackProperty<Int>(Callable { 50 }, Callable<Int?> {
        val text = wValue
        if (text.isEmpty()) null else text.toIntOrNull()?.coerceAtLeast(1)
    })

    var lotteMax: Int by FallbackProperty<Int>(Callable { 50 }, Callable<Int?> {
        val text = b2Value
        if (text.isEmpty()) null else text.toIntOrNull()?.coerceAtLeast(1)
    })

    /**
     * Reads lotteLength, not pEtText. The Long is raised to at least 1 and the fixed fallback is
     * 120.
     */
    val pEt: Long by FallbackProperty<Long>(Callable { 120L }, Callable<Long?> {
        val text = lotteLength
        if (text.isEmpty()) null else text.toLongOrNull()?.coerceAtLeast(1L)
    })

    val lifeTime: Long
        get() = resolveLifeTime()

    val retryCountOrOne: Int
        get() = resolveRetryCount()

    val isSingleRetry: Boolean
        get() = retryCountOrOne == 1

    val openLifeTimeValue: Long
        get() {
            // Has no clamp and no cache: "30" gives 30, "-3" gives -3, and null or "x" give 0,
            // parsed again on every read.
            val text = openLifeTime
            if (text != null) {
                val value = text.toLongOrNull()
                if (value != null) {
                    return value
                }
            }
            return 0L
        }

    val d1Count: Int
        get() = d1Value.toIntOrNull() ?: 3

    val e1Count: Int
        get() = e1Value.toIntOrNull() ?: 3

    val isSettingPageShown: Boolean
        get() = (showSettingPage?.toIntOrNull() ?: 0) == 1

    val isJ1Enabled: Boolean
        get() = j1Value == StringDecoder.decryptString(byteArrayOf(), 171)

    val isYEnabled: Boolean
        get() = yValue == StringDecoder.decryptString(byteArrayOf(), 185)

    val isZEnabled: Boolean
        get() = zValue == StringDecoder.decryptString(byteArrayOf(), 142)

    val isG2Enabled: Boolean
        get() = g2Value == StringDecoder.decryptString(byteArrayOf(), 35)

    val isI1Enabled: Boolean
        get() = i1Value == StringDecoder.decryptString(byteArrayOf(), 165)

    val isA1Enabled: Boolean
        get() = a1Value == StringDecoder.decryptString(byteArrayOf(), 186)

    val isF1Enabled: Boolean
        get() = f1Value == StringDecoder.decryptString(byteArrayOf(), 213)

    private fun valueOrLifeTime(value: String?): String {
        // Returns value when it is non-empty and not the marker. Otherwise it falls back to
        // lifeTimeRaw, and if that is empty too, to another fixed string. Unlike the CardGroup
        // fallback, this yields text, not a number.
        if (!value.isNullOrEmpty() && value != StringDecoder.decryptString(byteArrayOf(), 192)) {
            return value
        }
        val raw = lifeTimeRaw
        return if (raw.isNullOrEmpty()) StringDecoder.decryptString(byteArrayOf(), 230) else raw
    }

    private fun longGroup(block: () -> String?): CardGroup {
        // Builds a CardGroup whose source calls block() each time it runs, so its fallback is
        // DefaultTimeoutCallable over lifeTimeRaw. Null, empty or marker text gives null.
        return CardGroup(Callable<Long?> {
            val text = block()
            if (!text.isNullOrEmpty() && text != StringDecoder.decryptString(byteArrayOf(), 36)) text.toLongOrNull() else null
        })
    }

    // Parsed lazily; an unparsable lifetime counts as 0
    private fun resolveLifeTime(): Long {
        // Parses with toIntOrNull, so a value beyond Int range such as "5000000000" counts as 0. A
        // 0 result is cached like any other number, but a parsed "-1" leaves the sentinel in place
        // and is parsed again on the next read.
        if (cacheTimestamp == -1L) {
            val number = lifeTimeRaw?.toIntOrNull()
            cacheTimestamp = number?.toLong() ?: 0L
        }
        return cacheTimestamp
    }

    // Parsed lazily; an unparsable value counts as 1
    private fun resolveRetryCount(): Int {
        // Null, empty or "abc" become 1, which makes isSingleRetry true. A parsed "-1" keeps the
        // sentinel, so the value is parsed again on every read.
        if (retryCount == -1) {
            val number = fValue?.toIntOrNull()
            retryCount = number ?: 1
        }
        return retryCount
    }

    private fun intProperty(defaultValue: Int, block: () -> String?): FallbackProperty<Int> {
        // Has the same shape as the adCount delegates: block() is read each time the source runs,
        // empty or unparsable text yields null, and numbers below 1 are raised to 1.
        return FallbackProperty<Int>(Callable { defaultValue }, Callable<Int?> {
            val text = block()
            if (text.isNullOrEmpty()) null else text.toIntOrNull()?.coerceAtLeast(1)
        })
    }

    private fun longProperty(defaultValue: Long, block: () -> String?): FallbackProperty<Long> {
        // The Long counterpart of intProperty, following the same rule as pEt.
        return FallbackProperty<Long>(Callable { defaultValue }, Callable<Long?> {
            val text = block()
            if (text.isNullOrEmpty()) null else text.toLongOrNull()?.coerceAtLeast(1L)
        })
    }

    fun alwaysTrue(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        @Deprecated(message = "always true")
        fun deprecatedNoop() {
        }

        @JvmStatic
        @Deprecated(message = "")
        fun deprecatedEmptyNoop() {
        }
    }
}
