package layout

/** Records the alignment lines measured for a layout of the given packed size (width high, height low). */
class LineRecorder(private val packedSize: Long) {
    val lines = HashMap<String, Number>()

    fun put(line: String, value: Number) {
        lines[line] = value
    }

    fun layoutInfo() = LayoutInfo(packedSize)

    class LayoutInfo(private val packedSize: Long) {
        fun packedSize() = packedSize
    }
}
