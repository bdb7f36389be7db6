// Stand-in for an obfuscated vendor holder of the value b (the TV choice).
package E

object w_2 {
    @JvmField val b = Any()
}
