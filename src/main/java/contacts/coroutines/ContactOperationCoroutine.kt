/*
 * Runs one contact operation picked by an integer code, calling a member of the Contact passed as
 * arguments[0] and returning that call's result. Cases that write also read arguments[1] as a
 * String, Boolean or PatchContactRecord. Code 27 moves its repository call onto the IO dispatcher.
 */
package contacts.coroutines

import expo.modules.contacts.next.Contact
import expo.modules.contacts.next.records.contact.PatchContactRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import requests.ContactFlagRequest

/** Runs the contact operation selected by [operation] with the contact and its optional argument. */
class ContactOperationCoroutine(val operation: Int) {
  /**
   * Every branch casts arguments[0] to Contact, so any other first element throws
   * ClassCastException; a branch that reads arguments[1] needs two elements, so code 4 with a
   * one-element array throws ArrayIndexOutOfBoundsException.
   */
  suspend operator fun invoke(
    scope: CoroutineScope,
    arguments: Array<out Any?>,
  ): Any? =
    when (operation) {
      // Code 0 only writes u; from 1 to 14 each odd code reads a member and the next even code
      // writes it, and from 16 to 23 the even code reads and the odd one writes.
      0 -> (arguments[0] as Contact).u.set(arguments[1] as String)
      1 -> (arguments[0] as Contact).v.get()
      2 -> (arguments[0] as Contact).v.set(arguments[1] as String)
      3 -> (arguments[0] as Contact).w.get()
      4 -> (arguments[0] as Contact).w.set(arguments[1] as String)
      5 -> (arguments[0] as Contact).x.get()
      6 -> (arguments[0] as Contact).x.set(arguments[1] as String)
      7 -> (arguments[0] as Contact).y.get()
      8 -> (arguments[0] as Contact).y.set(arguments[1] as String)
      9 -> (arguments[0] as Contact).A.get()
      10 -> (arguments[0] as Contact).A.set(arguments[1] as String)
      11 -> (arguments[0] as Contact).z.get()
      12 -> (arguments[0] as Contact).z.set(arguments[1] as String)
      13 -> (arguments[0] as Contact).B.get()
      14 -> (arguments[0] as Contact).B.set(arguments[1] as String)
      15 -> {
        val contact = arguments[0] as Contact
        // Loads q with p taken from the same contact, so both members come from a single cast.
        contact.q.load(contact.p)
      }
      16 -> (arguments[0] as Contact).C.get()
      17 -> (arguments[0] as Contact).C.set(arguments[1] as String)
      18 -> (arguments[0] as Contact).D.get()
      19 -> (arguments[0] as Contact).D.set(arguments[1] as String)
      20 -> (arguments[0] as Contact).E.get()
      21 -> (arguments[0] as Contact).E.set(arguments[1] as String)
      22 -> (arguments[0] as Contact).F.get()
      23 -> (arguments[0] as Contact).F.set(arguments[1] as String)
      24 -> (arguments[0] as Contact).J.z()
      25 -> (arguments[0] as Contact).G.set(arguments[1] as String)
      26 -> (arguments[0] as Contact).I.z()
      27 -> {
        val contact = arguments[0] as Contact
        val value = arguments[1] as Boolean
        val flag = contact.K
        // A non-String contactId throws ClassCastException here, before any I/O starts.
        val request = ContactFlagRequest(flag.contactId as String, value)
        val repository = flag.repository
        // The caller suspends until the repository call returns on the IO dispatcher, then
        // receives its result.
        withContext(Dispatchers.IO) {
          repository.execute(request)
        }
      }
      // Codes above 28 or below 0, such as 29 or -1, fall through to the else branch, which calls
      // z on K.
      28 -> (arguments[0] as Contact).A(arguments[1] as PatchContactRecord)
      else -> (arguments[0] as Contact).K.z()
    }
}
