package contacts

import mapping.DataItem

/** A contact as read from the provider, with its data rows by requested field name. */
class ContactEntry(val id: String, val lookupKey: String?, val displayName: String?, val isFavourite: Boolean) {
    val data = LinkedHashMap<String, MutableList<DataItem>>()
}
