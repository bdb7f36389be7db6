package ids

/** The `_id` of a row in the contacts table. */
data class ContactId(val value: String)
