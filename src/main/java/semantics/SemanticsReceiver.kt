package semantics

/** Collects the semantics properties set on a node. */
class SemanticsReceiver {
    val values = HashMap<String, Any?>()

    fun set(key: String, value: Any?) {
        values[key] = value
    }
}
