// Stand-in for an obfuscated vendor (Compose) state: its value and, from a(), its policy.
package o0

interface Z_2 {
    val value: Any?

    fun a(): Any?
}
