package promise

/** Where a task's result goes. */
interface ResultPromise {
    fun resolve(value: Any?)
}
