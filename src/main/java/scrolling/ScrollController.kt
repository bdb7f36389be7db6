package scrolling

/** Holds the current scroll offset. */
class ScrollController(private val offset: Float = 0f) {
    fun current(): Any? = offset
}
