package contacts

import items.WebsiteDataItem

object ContactSerializer {
    /** The page as the JavaScript side reads it: each contact with the requested data [fields] it has. */
    @JvmStatic
    fun serialize(page: ContactsWrapper, fields: Set<String>): Map<String, Any?> = mapOf(
        "data" to page.contacts.map { c ->
            mapOf("id" to c.id, "lookupKey" to c.lookupKey, "name" to c.displayName, "isFavorite" to c.isFavourite) +
                fields.mapNotNull { f -> c.data[f]?.let { rows -> f to rows.map { (it as WebsiteDataItem).let { w -> mapOf("id" to w.id, "url" to w.url, "label" to w.type.label) } } } }
        },
        "hasNextPage" to page.hasNextPage,
        "hasPreviousPage" to page.hasPreviousPage,
        "total" to page.total,
    )
}
