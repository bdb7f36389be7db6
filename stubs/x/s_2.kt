// Stand-in for an obfuscated vendor helper that makes the error for an unexpected value.
package x

object s_2 {
    @JvmStatic
    fun d(value: Any?): Throwable = IllegalArgumentException("Unexpected value: $value")
}
