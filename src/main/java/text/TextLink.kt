package text

/** A link in a text, with the styles it is drawn with, if any. */
class TextLink(private val styles: Styles?) {
    fun styles() = styles

    class Styles(
        val style: SpanAttributes? = null, val focusedStyle: SpanAttributes? = null,
        val hoveredStyle: SpanAttributes? = null, val pressedStyle: SpanAttributes? = null,
    )
}
