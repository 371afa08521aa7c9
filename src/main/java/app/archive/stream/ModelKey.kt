package app.archive.stream

import com.u.boh.StringDecoder

/**
 * Model key made of a model name and a variant name; keys with equal names are equal.
 */
class ModelKey private constructor(
    val modelName: String,
    val variantName: String
) {
    override fun equals(other: Any?): Boolean {
        val key = other as? ModelKey ?: return false
        return modelName == key.modelName && variantName == key.variantName
    }

    override fun hashCode(): Int {
        return modelName.hashCode() * 31 + variantName.hashCode()
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 211) + modelName +
                StringDecoder.decode(byteArrayOf(), 10) + variantName
    }

    companion object {
        @JvmStatic
        fun create(archiveName: String, pageModel: String): ModelKey {
            return ModelKey(archiveName, pageModel)
        }
    }
}
