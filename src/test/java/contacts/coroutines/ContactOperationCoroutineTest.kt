/*
 * Runs ContactOperationCoroutine by operation number against contacts in a test resolver. Even
 * numbers from 2 to 12, then 14, 17, 19, 21 and 23, set a field and return true, and the number
 * just below each reads it back. Other numbers set a name or a note, read name and key, set a flag
 * that -1 then reports per contact, apply a patch, and return the contact's entry; 99 returns
 * false.
 */
package contacts.coroutines

import app.contacts.addContact
import app.contacts.contactsResolver
import contacts.ContactEntry
import contacts.ContactRepository
import expo.modules.contacts.next.Contact
import expo.modules.contacts.next.records.contact.PatchContactRecord
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContactOperationCoroutineTest {
    @Test
    fun getsAndSetsFieldsFlagAndPatch() = runBlocking {
        val resolver = contactsResolver()
        val repository = ContactRepository(resolver)
        val contact = Contact(repository, resolver.addContact("Ann", "ann-key", "ann.example"))
        val other = Contact(repository, resolver.addContact("Bob", "bob-key"))
        // op passes the coroutine scope and an array of the contact and the argument; it acts on
        // Ann unless told otherwise.
        suspend fun op(operation: Int, c: Contact = contact, arg: Any? = null) = ContactOperationCoroutine(operation).invoke(this, arrayOf(c, arg))

        // The setter numbers skip 15 and 16, since 15 returns an entry instead.
        val setters = listOf(2, 4, 6, 8, 10, 12, 14, 17, 19, 21, 23)
        for (set in setters) assertEquals(true, op(set, arg = "value $set"))
        for (set in setters) assertEquals("value $set", op(set - 1))
        assertEquals(true, op(0, arg = "Annie"))
        assertEquals("Annie", contact.u.get())
        op(25, arg = "a note")
        assertEquals("a note", contact.G.get())

        assertEquals("Ann", op(24))
        assertEquals("ann-key", op(26))
        // An unknown operation returns false instead of throwing.
        assertEquals(false, op(99))
        assertEquals(true, op(27, arg = true))
        assertEquals(true, op(-1))
        // The flag belongs to each contact, so Bob, whose flag was never set, reports false.
        assertEquals(false, op(-1, other))

        op(28, arg = PatchContactRecord(familyName = "Smith"))
        // A patch that sets only familyName changes operation 3's field to Smith and leaves
        // operation 1's value unchanged.
        assertEquals(listOf("value 2", "Smith"), listOf(op(1), op(3)))
        // Operation 15 returns an entry whose id matches the contact's own.
        assertEquals(contact.p, (op(15) as ContactEntry).id)
    }
}
