package units

fun interface SizeSource {
    /** Width in the high 32 bits, height in the low 32 bits. */
    fun packedSize(): Long
}
