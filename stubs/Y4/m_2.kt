// Stand-in for an obfuscated vendor check: g(x) holds when x is set.
package Y4

object m_2 {
    @JvmStatic
    fun g(x: Any?) = x != null
}
