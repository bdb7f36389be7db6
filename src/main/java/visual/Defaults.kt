package visual

object Defaults {
    /** Given for a node that is not attached. */
    val fallback: Any? = Any()
}
