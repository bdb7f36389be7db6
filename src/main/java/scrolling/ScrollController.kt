package scrolling

import sources.ValueSource

/** Holds the current scroll offset. */
class ScrollController(var offset: Float = 0f) : ValueSource {
    override fun current(): Any? = offset
}
