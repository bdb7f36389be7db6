// Stand-in for obfuscated vendor (Compose snapshot) globals: the lock c and the observers i.
package C0

object r_2 {
    @JvmField val c = Any()
    @JvmField var i: Any = ArrayList<(Any?) -> Any?>()
}
