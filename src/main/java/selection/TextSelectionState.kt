package selection

/** A selection's packed [range] and its start and end boundaries, null where unknown. */
class TextSelectionState(val range: Long, private val start: Int?, private val end: Int?) {
    fun startBoundary() = start

    fun endBoundary() = end
}
