// Stand-in for an obfuscated vendor holder of the value c (the non-TV choice).
package E

object t_2 {
    @JvmField val c = Any()
}
