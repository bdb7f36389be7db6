// Stands in for Expo contacts' contact patch: the fields to change, null for unchanged.
package expo.modules.contacts.next.records.contact

class PatchContactRecord(@JvmField val givenName: String? = null, @JvmField val familyName: String? = null)
