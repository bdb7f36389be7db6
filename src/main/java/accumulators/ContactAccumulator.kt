package accumulators

import android.database.Cursor
import android.provider.ContactsContract.Contacts
import android.provider.ContactsContract.Data
import app.database.getIdString
import contacts.ContactEntry
import projections.ContactProjection

/** Gathers contact rows in cursor order, then the data rows of the requested [fields] under their contacts. */
class ContactAccumulator(fields: Set<*>) {
    private val fieldsByMimeType = fields.mapNotNull { f -> ContactProjection.DATA_FIELDS[f]?.let { it.mimeType to (f as String to it) } }.toMap()

    val contactsById = LinkedHashMap<String, ContactEntry>()

    fun addContactRow(cursor: Cursor) {
        val id = getIdString(cursor, cursor.getColumnIndexOrThrow(Contacts._ID))
        contactsById[id] = ContactEntry(
            id,
            cursor.getString(cursor.getColumnIndexOrThrow(Contacts.LOOKUP_KEY)),
            cursor.getString(cursor.getColumnIndexOrThrow(Contacts.DISPLAY_NAME)),
            cursor.getInt(cursor.getColumnIndexOrThrow(Contacts.STARRED)) != 0,
        )
    }

    /** Rows of contacts not gathered, or of mime types not requested, are skipped. */
    fun addDataRow(cursor: Cursor) {
        val contact = contactsById[cursor.getString(cursor.getColumnIndexOrThrow(Data.CONTACT_ID))] ?: return
        val (field, mapper) = fieldsByMimeType[cursor.getString(cursor.getColumnIndexOrThrow(Data.MIMETYPE))] ?: return
        contact.data.getOrPut(field) { mutableListOf() }.add(mapper.fromCursor(cursor))
    }

    fun build(): List<ContactEntry> = contactsById.values.toList()
}
