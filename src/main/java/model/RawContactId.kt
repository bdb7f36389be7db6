package model

/** The `_id` of a row in the raw contacts table. */
data class RawContactId(val value: String)
