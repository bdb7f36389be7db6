/*
 * A single-method interface, so a lambda giving the current value, possibly null, implements it.
 */
package sources

fun interface ValueSource {
    fun current(): Any?
}
