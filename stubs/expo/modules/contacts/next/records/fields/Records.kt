// Stands in for Expo Contacts' field records: the Existing, New and Patch shape of each field.
package expo.modules.contacts.next.records.fields

import expo.modules.kotlin.types.ValueOrUndefined as U

class DateRecord {
  class ContactDateRecord(var year: Int? = null, var month: Int = 1, var day: Int = 1)
  class Existing(var id: String = "", var label: String? = null, var date: ContactDateRecord? = null)
  class New(var label: String? = null, var date: ContactDateRecord? = null)
  /**
   * Each U() here is this stub's memberless ValueOrUndefined, so these Patch fields hold no value.
   * Expo's ValueOrUndefined instead holds either a given value, null included, or an undefined
   * form kept apart from it.
   */
  class Patch(var id: String = "", var label: U<String?> = U(), var date: U<ContactDateRecord?> = U())
}

class AddressRecord {
  class Existing(var id: String = "", var label: String? = null, var street: String? = null, var city: String? = null, var region: String? = null, var postcode: String? = null, var country: String? = null)
  class New(var label: String? = null, var street: String? = null, var city: String? = null, var region: String? = null, var postcode: String? = null, var country: String? = null)
  class Patch(var id: String = "", var label: U<String?> = U(), var street: U<String?> = U(), var city: U<String?> = U(), var region: U<String?> = U(), var postcode: U<String?> = U(), var country: U<String?> = U())
}

class EmailRecord {
  class Existing(var id: String = "", var label: String? = null, var address: String? = null)
  class New(var label: String? = null, var address: String? = null)
  class Patch(var id: String = "", var label: U<String?> = U(), var address: U<String?> = U())
}

class ExtraNameRecord {
  class Existing(var id: String = "", var label: String? = null, var name: String? = null)
  class New(var label: String? = null, var name: String? = null)
  class Patch(var id: String = "", var label: U<String?> = U(), var name: U<String?> = U())
}

class PhoneRecord {
  class Existing(var id: String = "", var label: String? = null, var number: String? = null)
  class New(var label: String? = null, var number: String? = null)
  class Patch(var id: String = "", var label: U<String?> = U(), var number: U<String?> = U())
}

class RelationRecord {
  class Existing(var id: String = "", var name: String? = null, var label: String? = null)
  class New(var label: String? = null, var name: String? = null)
  class Patch(var id: String = "", var label: U<String?> = U(), var name: U<String?> = U())
}
