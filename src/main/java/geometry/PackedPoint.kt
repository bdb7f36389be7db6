package geometry

/** Two floats in one Long: x in the high 32 bits, y in the low 32 bits. */
class PackedPoint(val packed: Long) {
    companion object {
        /** True when either coordinate is NaN or infinite. */
        fun isNotFinite(packed: Long) =
            !Float.fromBits((packed ushr 32).toInt()).isFinite() || !Float.fromBits(packed.toInt()).isFinite()
    }
}
