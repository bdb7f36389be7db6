/*
 * Shared contact fixtures and a test of ContactRequest's request kinds. contactsResolver registers
 * a fresh ContactsProvider under the contacts authority. addContact inserts a contact, an optional
 * raw contact and its website data rows. ContactRequest kinds 0, 1 and 2 delete a data row, read a
 * lookup key and find a raw contact, each through a ContactHolder over that resolver.
 */
package app.contacts

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Website
import android.provider.ContactsContract.Contacts
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.RawContacts
import com.android.providers.contacts.ContactsProvider
import kotlinx.coroutines.runBlocking
import model.RawContactId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A resolver over a fresh contacts provider stand-in. */
fun contactsResolver(): ContentResolver {
    // Registering under ContactsContract.AUTHORITY makes the application's resolver route contacts
    // URIs to this provider.
    Robolectric.buildContentProvider(ContactsProvider::class.java).create(ContactsContract.AUTHORITY)
    return RuntimeEnvironment.getApplication().contentResolver
}

/** Inserts a contact, with a raw contact holding [websites] unless [raw] is false; returns the contact id. */
fun ContentResolver.addContact(name: String, lookup: String? = null, vararg websites: String, raw: Boolean = true): String {
    val id = ContentUris.parseId(insert(Contacts.CONTENT_URI, ContentValues().apply { put(Contacts.DISPLAY_NAME, name); put(Contacts.LOOKUP_KEY, lookup) })!!)
    if (raw) {
        // The raw contact is linked to the new contact id, and website rows attach to the raw
        // contact, not the contact.
        val rawId = ContentUris.parseId(insert(RawContacts.CONTENT_URI, ContentValues().apply { put(RawContacts.CONTACT_ID, id) })!!)
        for (url in websites) {
            insert(Data.CONTENT_URI, ContentValues().apply { put(Data.RAW_CONTACT_ID, rawId); put(Data.MIMETYPE, Website.CONTENT_ITEM_TYPE); put(Website.URL, url); put(Website.TYPE, Website.TYPE_HOME) })
        }
    }
    return id.toString()
}

/**
 * Lists the data-row ids joined to a contact, ordered by _id so that the insertion order holds.
 */
fun ContentResolver.dataIds(contactId: String): List<String> =
    query(Data.CONTENT_URI, arrayOf("_id"), "contact_id = ?", arrayOf(contactId), "_id")!!.use { c -> List(c.count) { c.moveToPosition(it); c.getString(0) } }

@RunWith(RobolectricTestRunner::class)
class ContactRequestTest {
    @Test
    fun deletesDataRowReadsLookupKeyAndFindsRawContact() = runBlocking {
        val resolver = contactsResolver()
        val holder = ContactHolder(resolver)
        val ann = resolver.addContact("Ann", "ann-key", "a.example", "b.example")
        // Made without a raw contact, so it has neither data rows nor a raw contact id.
        val lone = resolver.addContact("Lone", raw = false)
        // Ann has exactly two website rows, in insertion order.
        val (first, second) = resolver.dataIds(ann)

        // Kind 0 deletes one data row by its id and returns true; only the second row remains.
        assertEquals(true, ContactRequest(0, holder, first).invoke(this))
        assertEquals(listOf(second), resolver.dataIds(ann))

        assertEquals("ann-key", ContactRequest(1, holder, ann).invoke(this))
        // An unknown contact id gives null instead of throwing.
        assertNull(ContactRequest(1, holder, "999").invoke(this))

        val rawId = resolver.query(RawContacts.CONTENT_URI, arrayOf("_id"), "contact_id = ?", arrayOf(ann), null)!!.use { it.moveToFirst(); it.getString(0) }
        assertEquals(RawContactId(rawId), ContactRequest(2, holder, ann).invoke(this))
        // A contact with no raw contact gives null for kind 2.
        assertNull(ContactRequest(2, holder, lone).invoke(this))
    }
}
