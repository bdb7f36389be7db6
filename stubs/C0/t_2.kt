// Stand-in for an obfuscated vendor (Compose) state implementation.
package C0

open class t_2(override val value: Any?, private val policy: Any?) : o0.Z_2 {
    override fun a() = policy
}
