package app.contacts

import android.database.Cursor
import android.provider.ContactsContract.Contacts
import android.provider.ContactsContract.RawContacts
import app.database.getIdString

/** A contact row's lookup key. */
internal object LookupKeyMapper : (Cursor) -> String? {
    override fun invoke(cursor: Cursor): String? = cursor.getString(cursor.getColumnIndexOrThrow(Contacts.LOOKUP_KEY))
}

/** A raw contact row's `_id`, as text. */
internal object RawContactIdMapper : (Cursor) -> String {
    override fun invoke(cursor: Cursor): String = getIdString(cursor, cursor.getColumnIndexOrThrow(RawContacts._ID))
}
