package checks

object NullCheck {
    fun arrayIterator(array: Array<*>): Iterator<*> = array.iterator()
}
