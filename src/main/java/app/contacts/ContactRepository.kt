package app.contacts

typealias ContactRepository = contacts.ContactRepository

/** ContactRequest's name for the same repository; it reads the resolver as `resolver`. */
typealias ContactHolder = contacts.ContactRepository
