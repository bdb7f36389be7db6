package app.media.actions

import android.content.ContentResolver
import android.content.ContentValues
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.RawContacts

/** A data row of a contact: its mime type and column values. */
class ContactRecord(val mimeType: String, val values: ContentValues)

/** Writes records into the contacts provider. */
class ContactWriter(private val resolver: ContentResolver) {
    /** Adds [record] as a data row of the contact's first raw contact; nothing when the contact has none. */
    fun write(record: ContactRecord, contactId: Long) {
        val rawId = resolver.query(RawContacts.CONTENT_URI, arrayOf(RawContacts._ID), RawContacts.CONTACT_ID + " = ?", arrayOf("$contactId"), RawContacts._ID)
            ?.use { if (it.moveToFirst()) it.getLong(0) else null } ?: return
        resolver.insert(Data.CONTENT_URI, ContentValues(record.values).apply {
            put(Data.RAW_CONTACT_ID, rawId)
            put(Data.MIMETYPE, record.mimeType)
        })
    }
}
