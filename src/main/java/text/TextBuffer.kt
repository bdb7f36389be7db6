/*
 * Wraps a CharSequence and exposes only its length, read anew at each call.
 */
package text

class TextBuffer(private val text: CharSequence) {
    fun length() = text.length
}
