package common.bytes

/** Byte helpers. */
object ByteUtils {
    /** The byte as an int, masked (0xff gives its unsigned value). */
    @JvmStatic
    fun toUnsignedInt(value: Byte, mask: Int): Int = value.toInt() and mask
}
