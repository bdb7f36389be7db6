/*
 * A single-method interface whose close() call releases the resource it represents.
 */
package visual

fun interface ClosableResource {
    fun close()
}
