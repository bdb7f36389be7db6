package observation

/** Collects state changes per [ScopeMap] until a notification pass reports them. */
class StateObserver {
    val lock = Any()
    var notifying = false
    val scopeMaps = Maps()
    private val pending = ArrayList<Pair<ScopeMap, Any>>()

    class Maps {
        var content = arrayOfNulls<Any?>(4)
        var size = 0
    }

    fun observe(onChanged: (Any?) -> Unit): ScopeMap = synchronized(lock) {
        ScopeMap(onChanged).also {
            if (scopeMaps.size == scopeMaps.content.size) scopeMaps.content = scopeMaps.content.copyOf(scopeMaps.size * 2)
            scopeMaps.content[scopeMaps.size++] = it
        }
    }

    /** Records that [scope] of [map] changed. */
    fun changed(map: ScopeMap, scope: Any) = synchronized(pending) { pending += map to scope }

    /** Moves the pending changes into their maps' invalidated sets; false when there were none. */
    fun drainChanges(): Boolean {
        val drained = synchronized(pending) { pending.toList().also { pending.clear() } }
        synchronized(lock) { drained.forEach { (map, scope) -> map.invalidated.add(scope) } }
        return drained.isNotEmpty()
    }
}
