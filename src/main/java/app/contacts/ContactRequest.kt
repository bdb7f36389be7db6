/*
 * Wraps one contacts-provider action as a suspending function of a coroutine scope. The integer
 * kind picks the action, and every action uses the same id string and goes through the holder's
 * content resolver.
 */
package app.contacts

import android.content.ContentProviderOperation
import android.provider.ContactsContract

import kotlinx.coroutines.CoroutineScope

import model.RawContactId

import queries.applyBatchAsync
import queries.queryValue

// kind 0 deletes a data row, kind 1 reads a contact's lookup key, any other kind finds a raw contact of the contact
internal class ContactRequest(private val kind: Int, private val holder: ContactHolder, private val contactId: String) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        when (kind) {
            0 -> {
                // The selection matches Data rows by their own _id, so contactId must hold a data
                // row id here. The batch carries this single operation.
                val op =
                    ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                        .withSelection("_id = ?", arrayOf(contactId))
                        .build()
                holder.resolver.applyBatchAsync(ContactsContract.AUTHORITY, arrayListOf(op))
                // Returns true once applyBatchAsync returns, without looking at the batch results.
                true
            }
            // Kind 1 filters Contacts by _ID. Every other kind filters RawContacts by CONTACT_ID
            // and wraps a non-null result in RawContactId, so a null from queryValue stays null.
            1 ->
                holder.resolver.queryValue(
                    ContactsContract.Contacts.CONTENT_URI,
                    ContactsContract.Contacts.LOOKUP_KEY,
                    LookupKeyMapper,
                    ContactsContract.Contacts._ID + " = ?",
                    arrayOf(contactId),
                )
            else ->
                holder.resolver.queryValue(
                    ContactsContract.RawContacts.CONTENT_URI,
                    ContactsContract.RawContacts._ID,
                    RawContactIdMapper,
                    ContactsContract.RawContacts.CONTACT_ID + "=?",
                    arrayOf(contactId),
                )?.let { RawContactId(it) }
        }
}
