package text

object Text {
    @JvmStatic fun concat(a: String, b: String, c: String) = a + b + c
}
