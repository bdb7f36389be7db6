// Stand-in for an obfuscated vendor (Compose) holder of the key a.
package n1

object y_2 {
    @JvmField val a = Any()
}
