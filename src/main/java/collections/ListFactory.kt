package collections

object ListFactory {
    /** The elements in order, as a read-only list. */
    @JvmStatic
    fun <T> of(elements: Array<out T>): List<T> = elements.toList()
    fun <T> listOf(elements: Array<out T>): List<T> = elements.toList()
    fun <T> of(element: T): List<T> = kotlin.collections.listOf(element)
}
