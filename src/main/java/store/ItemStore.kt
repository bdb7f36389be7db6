package store

/** Where the child jobs of a task record, in order, that they ran. */
class ItemStore {
    val entries = mutableListOf<String>()
}
