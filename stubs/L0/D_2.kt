// Stand-in for an obfuscated Compose factory: c(key) makes a keyed value.
package L0

object D_2 {
    @JvmStatic
    fun c(key: Int): Any = key
}
