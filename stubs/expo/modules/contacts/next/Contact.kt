// Stands in for Expo contacts' contact object: its fields read and write this contact in the contacts provider.
package expo.modules.contacts.next

import android.content.ContentValues
import android.provider.ContactsContract.CommonDataKinds.Nickname
import android.provider.ContactsContract.CommonDataKinds.Note
import android.provider.ContactsContract.CommonDataKinds.Organization
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Contacts
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.RawContacts
import contacts.ContactRepository
import expo.modules.contacts.next.records.contact.PatchContactRecord
import projections.ContactProjection
import queries.queryValue

class Contact(@JvmField val repository: ContactRepository, id: String) {
    private val resolver = repository.contentResolver

    /** The contact's id, which [q] loads by. */
    @JvmField val p: String = id
    @JvmField val q = Loader()

    @JvmField val u = Field(Nickname.CONTENT_ITEM_TYPE, Nickname.NAME)
    @JvmField val v = Field(StructuredName.CONTENT_ITEM_TYPE, StructuredName.GIVEN_NAME)
    @JvmField val w = Field(StructuredName.CONTENT_ITEM_TYPE, StructuredName.FAMILY_NAME)
    @JvmField val x = Field(StructuredName.CONTENT_ITEM_TYPE, StructuredName.MIDDLE_NAME)
    @JvmField val y = Field(StructuredName.CONTENT_ITEM_TYPE, StructuredName.PREFIX)
    @JvmField val A = Field(StructuredName.CONTENT_ITEM_TYPE, StructuredName.SUFFIX)
    @JvmField val z = Field(StructuredName.CONTENT_ITEM_TYPE, StructuredName.PHONETIC_GIVEN_NAME)
    @JvmField val B = Field(StructuredName.CONTENT_ITEM_TYPE, StructuredName.PHONETIC_FAMILY_NAME)
    @JvmField val C = Field(StructuredName.CONTENT_ITEM_TYPE, StructuredName.PHONETIC_MIDDLE_NAME)
    @JvmField val D = Field(Organization.CONTENT_ITEM_TYPE, Organization.COMPANY)
    @JvmField val E = Field(Organization.CONTENT_ITEM_TYPE, Organization.DEPARTMENT)
    @JvmField val F = Field(Organization.CONTENT_ITEM_TYPE, Organization.TITLE)
    @JvmField val G = Field(Note.CONTENT_ITEM_TYPE, Note.NOTE)

    @JvmField val J = Column(Contacts.DISPLAY_NAME)
    @JvmField val I = Column(Contacts.LOOKUP_KEY)
    @JvmField val K = Flag()

    fun A(patch: PatchContactRecord): Boolean {
        patch.givenName?.let { v.set(it) }
        patch.familyName?.let { w.set(it) }
        return true
    }

    /** One column of the contact's data row of one mime type; set adds the row when there is none. */
    inner class Field(private val mimeType: String, private val column: String) {
        fun get(): String? = resolver.queryValue(Data.CONTENT_URI, column, { it.getString(0) }, "contact_id = ? AND mimetype = ?", arrayOf(p, mimeType))

        fun set(value: String): Boolean {
            val values = ContentValues().apply { put(column, value) }
            if (resolver.update(Data.CONTENT_URI, values, "contact_id = ? AND mimetype = ?", arrayOf(p, mimeType)) > 0) return true
            val rawId = resolver.queryValue(RawContacts.CONTENT_URI, RawContacts._ID, { it.getLong(0) }, "contact_id = ?", arrayOf(p)) ?: return false
            values.put(Data.RAW_CONTACT_ID, rawId)
            values.put(Data.MIMETYPE, mimeType)
            return resolver.insert(Data.CONTENT_URI, values) != null
        }
    }

    /** A read-only column of the contact's row. */
    open inner class Column(private val column: String) {
        open fun z(): Any? = resolver.queryValue(Contacts.CONTENT_URI, column, { it.getString(0) }, "_id = ?", arrayOf(p))
    }

    /** The favourite flag, set through the repository. */
    inner class Flag : Column(Contacts.STARRED) {
        val contactId: Any? get() = p
        val repository get() = this@Contact.repository

        override fun z(): Any? = super.z() == "1"
    }

    /** Loads the contact with all its data fields. */
    inner class Loader {
        fun load(id: String) = ContactRepository.findById(repository, id, ContactProjection.DATA_FIELDS.keys.filterIsInstance<String>().toSet())
    }
}
