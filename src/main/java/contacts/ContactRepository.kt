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
import resolver.ResolverHolder

/** The app's access to the contacts provider, through its [contentResolver]. */
class ContactRepository(contentResolver: ContentResolver) : ResolverHolder(contentResolver) {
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
        fun findById(repository: ContactRepository, id: String, fields: Set<String>): ContactEntry? =
            repository.read(fields, Contacts._ID + " = ?", arrayOf(id), null, 0, 1).first.firstOrNull()
    }

    /** Page [offset]..[offset]+[limit] (all from [offset] on when [limit] is 0) of the contacts in [sort] order (with [column] LIKE the arg, when given), with their data rows for [fields]. */
    fun queryContacts(offset: Int, limit: Int, selectionArgs: Array<String>?, column: String?, fields: Set<String>, sort: String?): ContactsWrapper {
        val (contacts, total) = read(fields, column?.let { "$it LIKE ?" }, selectionArgs, orderBy(sort), offset, limit.takeIf { it > 0 } ?: Int.MAX_VALUE)
        return ContactsWrapper(contacts, total > offset + contacts.size, offset > 0, total)
    }

    /** The ORDER BY for the query's sort name: "firstName" or "lastName" ignoring case, else the provider's own order. */
    private fun orderBy(sort: String?): String? = when (sort) {
        "firstName" -> Contacts.DISPLAY_NAME_PRIMARY + " COLLATE NOCASE"
        "lastName" -> Contacts.DISPLAY_NAME_ALTERNATIVE + " COLLATE NOCASE"
        else -> null
    }

    /** The selected contacts from [offset] on, at most [limit], with their data rows for [fields]; and how many were selected in all. */
    private fun read(fields: Set<String>, selection: String?, selectionArgs: Array<String>?, sort: String?, offset: Int, limit: Int): Pair<List<ContactEntry>, Int> {
        val accumulator = ContactAccumulator(fields)
        val projection = ContactProjection(fields)
        val total = contentResolver.query(Contacts.CONTENT_URI, projection.contactsProjection(), selection, selectionArgs, sort)?.use {
            it.moveToPosition(offset - 1)
            it.rows().take(limit).forEach(accumulator::addContactRow)
            it.count
        } ?: 0
        // With no selection or limit every contact's data rows are read, as ContactQuery2 does: an id
        // for each contact could pass SQLite's limit on bound arguments.
        val ids = accumulator.contactsById.keys.map(::ContactId).takeUnless { selection == null && limit == Int.MAX_VALUE }
        contentResolver.query(Data.CONTENT_URI, projection.dataProjection(), projection.dataSelection(ids), projection.dataSelectionArgs(ids), null)
            ?.use { it.rows().forEach(accumulator::addDataRow) }
        return accumulator.build() to total
    }
}
