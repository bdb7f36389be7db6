package items

/** The set of items a contacts sync works on. */
class ItemSet
