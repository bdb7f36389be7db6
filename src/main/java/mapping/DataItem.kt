package mapping

/** One data row of a contact, as a [DataMapper] reads it. */
interface DataItem
