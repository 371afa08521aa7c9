/*
 * Identifies an app by a name, an ApplicationInfo or an alias. Each factory sets one of these, and
 * the other two keep their defaults. Equality and hashing cover all three fields, so fromName("x")
 * and fromAlias("x") are not equal.
 */
package app.archive.stream

import android.content.pm.ApplicationInfo

import app.util.codec.decryptString
import com.u.boh.StringDecoder

/**
 * The private constructor leaves creation to the three factories in the companion object.
 */
class AppIdentity private constructor() {
    @Transient
    var name: String = ""
    @Transient
    var applicationInfo: ApplicationInfo? = null
    @Transient
    var alias: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The exact class is compared, and a null other fails here because its javaClass is null.
        if (AppIdentity::class.java != other?.javaClass) {
            return false
        }
        other as AppIdentity
        if (name != other.name) {
            return false
        }
        if (applicationInfo != other.applicationInfo) {
            return false
        }
        if (alias != other.alias) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines the three fields with the factor 31, in the same order that equals checks them,
        // so equal objects get equal hashes; a null applicationInfo counts as 0.
        var result = name.hashCode()
        result = 31 * result + (applicationInfo?.hashCode() ?: 0)
        result = 31 * result + alias.hashCode()
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 206) + name +
                decryptString(byteArrayOf(), 109) + applicationInfo?.packageName +
                StringDecoder.decode(byteArrayOf(), 1) + alias +
                StringDecoder.decode(byteArrayOf(), 233)
    }

    companion object {
        @JvmStatic
        fun fromApplicationInfo(applicationInfo: ApplicationInfo): AppIdentity {
            val appIdentity = AppIdentity()
            appIdentity.applicationInfo = applicationInfo
            return appIdentity
        }

        @JvmStatic
        fun fromAlias(alias: String): AppIdentity {
            val appIdentity = AppIdentity()
            appIdentity.alias = alias
            return appIdentity
        }

        @JvmStatic
        fun fromName(name: String): AppIdentity {
            val appIdentity = AppIdentity()
            appIdentity.name = name
            return appIdentity
        }
    }
}
