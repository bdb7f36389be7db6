/*
 * A single-method interface, so a lambda returning any value, null included, implements it.
 */
package handles

fun interface Handle {
    fun resolve(): Any?
}
