package requests

/** Sets the favourite flag of the contact [contactId] to [value]. */
class ContactFlagRequest(val contactId: String, val value: Boolean)
