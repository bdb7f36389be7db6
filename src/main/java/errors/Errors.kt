package errors

object Errors {
    /** For an element where the sequence must be empty. */
    fun unexpectedElement(iterator: Iterator<*>): Throwable = IllegalStateException("Unexpected element: ${iterator.next()}")
}
