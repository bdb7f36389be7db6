package saveable

/** A value and the saver that gives its saved form. */
class SavedValueHolder(val saver: Saver, var value: Any? = null) {
    fun interface Saver {
        fun save(holder: SavedValueHolder, value: Any): Any?
    }
}
