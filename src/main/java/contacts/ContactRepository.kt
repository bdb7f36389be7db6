package contacts

import accumulators.ContactAccumulator
import android.content.ContentResolver
import android.content.ContentValues
import android.provider.ContactsContract.Contacts
import android.provider.ContactsContract.Data
import cursors.rows
import ids.ContactId
import projections.ContactProjection
import requests.ContactFlagRequest

/** The app's access to the contacts provider, through its [contentResolver]. */
class ContactRepository(@JvmField val contentResolver: ContentResolver) {
    /** The name [app.contacts.ContactHolder] reads the resolver by. */
    val resolver: ContentResolver get() = contentResolver

    /** Sets the contact's favourite flag (`starred`); true when the contact exists. */
    fun execute(request: ContactFlagRequest): Boolean =
        contentResolver.update(
            Contacts.CONTENT_URI,
            ContentValues().apply { put(Contacts.STARRED, if (request.value) 1 else 0) },
            Contacts._ID + " = ?",
            arrayOf(request.contactId),
        ) > 0

    companion object {
        /** The contact with [id] and its data rows for [fields], or null when there is none. */
        @JvmStatic
        fun findById(repository: ContactRepository, id: String, fields: Set<String>): ContactEntry? {
            val accumulator = ContactAccumulator(fields)
            val projection = ContactProjection(fields)
            val ids = listOf(ContactId(id))
            val resolver = repository.contentResolver
            resolver.query(Contacts.CONTENT_URI, projection.contactsProjection(), Contacts._ID + " = ?", arrayOf(id), null)
                ?.use { it.rows().forEach(accumulator::addContactRow) }
            resolver.query(Data.CONTENT_URI, projection.dataProjection(), projection.dataSelection(ids), projection.dataSelectionArgs(ids), null)
                ?.use { it.rows().forEach(accumulator::addDataRow) }
            return accumulator.build().firstOrNull()
        }
    }

    /** Page [offset]..[offset]+[limit] of the contacts in [sort] order (with [column] LIKE the arg, when given), with their data rows for [fields]. */
    fun queryContacts(offset: Int, limit: Int, selectionArgs: Array<String>?, column: String?, fields: Set<String>, sort: String?): ContactsWrapper {
        val accumulator = ContactAccumulator(fields)
        val projection = ContactProjection(fields)
        val total = contentResolver.query(Contacts.CONTENT_URI, projection.contactsProjection(), column?.let { "$it LIKE ?" }, selectionArgs, sort)?.use {
            it.moveToPosition(offset - 1)
            it.rows().take(limit).forEach(accumulator::addContactRow)
            it.count
        } ?: 0
        val ids = accumulator.contactsById.keys.map(::ContactId)
        contentResolver.query(Data.CONTENT_URI, projection.dataProjection(), projection.dataSelection(ids), projection.dataSelectionArgs(ids), null)
            ?.use { it.rows().forEach(accumulator::addDataRow) }
        val contacts = accumulator.build()
        return ContactsWrapper(contacts, total > offset + contacts.size, offset > 0, total)
    }
}
