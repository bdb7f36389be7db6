// Stand-in for an obfuscated screens-library class whose b() gives its value.
package H9

class H_2(private val value: Any?) {
    fun b() = value
}
