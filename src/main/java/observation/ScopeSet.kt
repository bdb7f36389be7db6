package observation

/**
 * Open-addressed set of scopes. Each slot has a control byte, eight to a metadata word: below
 * 0x80 marks a full slot, 0x80 an empty one. Capacity is 8k-1 slots over k+1 words; the last
 * word is never used.
 */
class ScopeSet {
    var elements = arrayOfNulls<Any?>(7)
        private set
    var metadata = emptyWords(2)
        private set

    fun add(element: Any) {
        val size = elements.size
        if ((0 until size).any { isFull(it) && elements[it] == element }) return
        val slot = (0 until size).firstOrNull { !isFull(it) }
        if (slot == null) {
            val old = elements
            elements = arrayOfNulls(size * 2 + 1)
            metadata = emptyWords((size + 1) / 4 + 1)
            old.forEach { add(it!!) }
            add(element)
            return
        }
        elements[slot] = element
        val shift = (slot and 7) shl 3
        val word = metadata[slot shr 3] and (0xFFL shl shift).inv()
        metadata[slot shr 3] = word or ((element.hashCode() and 0x7F).toLong() shl shift)
    }

    fun clear() {
        elements.fill(null)
        metadata.fill(EMPTY)
    }

    private fun isFull(slot: Int) = (metadata[slot shr 3] ushr ((slot and 7) shl 3) and 0xFF) < 0x80

    private companion object {
        const val EMPTY = -9187201950435737472L // 0x80 in every byte

        fun emptyWords(count: Int) = LongArray(count) { EMPTY }
    }
}
