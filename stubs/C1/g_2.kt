// Stand-in for an obfuscated vendor (Compose) pair of floats packed in a: a() reads the high half, b() the low.
package C1

class g_2(val a: Long) {
    companion object {
        fun a(packed: Long) = Float.fromBits((packed shr 32).toInt())

        fun b(packed: Long) = Float.fromBits(packed.toInt())
    }
}
