// Stand-in for an obfuscated vendor (Compose) scope: i(key) reads the value provided for key.
package o0

class r_2(private val provided: Map<Any, Any?>) {
    fun i(key: Any): Any? = provided[key]
}
