package listutils

object ListUtils {
    fun <T> addAll(target: MutableCollection<in T>, items: Iterable<T>) = target.addAll(items)
}
