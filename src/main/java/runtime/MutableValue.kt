package runtime

/** A single mutable value cell. */
class MutableValue(var value: Any? = null) {
    fun update(v: Any?) {
        value = v
    }
}
