package contacts

/** A page of contacts: whether pages follow or precede it, and how many contacts match in all. */
class ContactsWrapper(val contacts: List<ContactEntry>, val hasNextPage: Boolean, val hasPreviousPage: Boolean, val total: Int)
