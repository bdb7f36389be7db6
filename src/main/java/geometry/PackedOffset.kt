package geometry

/** Two floats in one Long: x in the high 32 bits, y in the low 32 bits. */
data class PackedOffset(val packedValue: Long)
