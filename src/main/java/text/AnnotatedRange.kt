package text

/** An item (a style, a link, ...) over the characters [start] to [end]. */
data class AnnotatedRange(val item: Any?, val start: Int, val end: Int)
