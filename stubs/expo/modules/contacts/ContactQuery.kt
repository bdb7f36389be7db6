// Stands in for Expo Contacts' query record.
package expo.modules.contacts

class ContactQuery(
  var pageSize: Int = 0,
  var pageOffset: Int = 0,
  var fields: Set<String> = emptySet(),
  var sort: String? = null,
  var name: String? = null,
  var id: List<String>? = null
)
