package app.host

import geometry.PackedPoint
import kotlinx.coroutines.flow.MutableStateFlow

/** Tracks a position, packed as two floats, and converts it with [converter]. */
class PositionTracker(val converter: Converter) {
    val positionState = MutableStateFlow(PackedPoint(9205357640488583168L))

    fun interface Converter {
        fun convert(packed: Long): Any?
    }
}
