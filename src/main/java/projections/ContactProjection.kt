package projections

import android.provider.ContactsContract.Contacts
import android.provider.ContactsContract.Data
import contacts.ContactDataMapper
import ids.ContactId
import mapping.DataMapper

/** The columns and data selection that reading contacts with the requested [fields] needs. */
class ContactProjection(fields: Set<*>) {
    private val mappers = fields.mapNotNull { DATA_FIELDS[it] }

    fun contactsProjection(): Array<String>? = arrayOf(Contacts._ID, Contacts.LOOKUP_KEY, Contacts.DISPLAY_NAME, Contacts.STARRED)

    fun dataProjection(): Array<String>? =
        (listOf(Data._ID, Data.CONTACT_ID, Data.MIMETYPE) + mappers.flatMap { it.projection.asList() }).distinct().toTypedArray()

    /** The requested fields' mime types, and with [ids] only those contacts' rows (none for an empty list). */
    fun dataSelection(ids: List<ContactId>?): String? =
        Data.MIMETYPE + " IN (" + marks(mappers.size) + ")" + if (ids == null) "" else " AND " + Data.CONTACT_ID + " IN (" + marks(ids.size) + ")"

    fun dataSelectionArgs(ids: List<ContactId>?): Array<String>? =
        (mappers.map { it.mimeType } + ids.orEmpty().map { it.value }).toTypedArray()

    private fun marks(count: Int) = List(count) { "?" }.joinToString(",")

    companion object {
        /** The data fields a query can ask for, each with the mapper of its rows. */
        @JvmField
        val DATA_FIELDS: Map<Any?, DataMapper> = mapOf("websites" to ContactDataMapper.INSTANCE)
    }
}
