package strings

object Concat {
    @JvmStatic fun withPrefix(value: Any?, prefix: String) = prefix + value
}
