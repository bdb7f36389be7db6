/*
 * Gives index-based read and write access to the seven fields of AddressRecord.Existing and
 * publishes a ClassDescriptor that lists them. Each PropertyDescriptor carries an index from 0 to
 * 6 along with the shared accessor, and the get and set methods switch on that index. Adding,
 * removing or reordering a field means changing the when branches and the descriptor list
 * together, or the indexes stop matching.
 */
package app.contacts.records

import scopes.ModuleScope
import expo.modules.contacts.next.records.fields.AddressRecord
import records.Record
import types.StringType
import types.IdentifierType
import refs.TypeRef
import descriptors.ClassDescriptor
import descriptors.PropertyAccessor
import descriptors.PropertyDescriptor
import descriptors.PropertyTypes
import descriptors.Visibility
import metadata.MetadataEntry

// The Accessor for AddressRecord.Existing properties
class ExistingAddressAccessor : PropertyAccessor {
  /**
   * Reads return each field as stored, so the optional address parts may come back null. Indexes
   * outside 0 to 6 throw IndexOutOfBoundsException.
   */
  override fun `__pika$PropertyGet`(receiver: Any?, propIdx: Int): Any? = when (propIdx) {
    0 -> (receiver as AddressRecord.Existing).id
    1 -> (receiver as AddressRecord.Existing).label
    2 -> (receiver as AddressRecord.Existing).street
    3 -> (receiver as AddressRecord.Existing).city
    4 -> (receiver as AddressRecord.Existing).region
    5 -> (receiver as AddressRecord.Existing).postcode
    6 -> (receiver as AddressRecord.Existing).country
    else -> throw IndexOutOfBoundsException(propIdx.toString())
  }

  override fun `__pika$PropertySet`(receiver: Any, propIdx: Int, value: Any?) {
    when (propIdx) {
      // The id cast is to a non-null String, matching PropertyTypes.STRING, so setting it to null
      // throws. The address parts below all accept null.
      0 -> (receiver as AddressRecord.Existing).id = value as String

      1 -> (receiver as AddressRecord.Existing).label = value as String?

      2 -> (receiver as AddressRecord.Existing).street = value as String?

      3 -> (receiver as AddressRecord.Existing).city = value as String?

      4 -> (receiver as AddressRecord.Existing).region = value as String?

      5 -> (receiver as AddressRecord.Existing).postcode = value as String?

      6 -> (receiver as AddressRecord.Existing).country = value as String?

      else -> throw IndexOutOfBoundsException(propIdx.toString())
    }
  }

  companion object {
    @JvmField
    val descriptor = run {
      val accessor = ExistingAddressAccessor()
      // The class lists Record as its single supertype reference. Only id carries an
      // IdentifierType reference in addition to StringType, while the six address parts carry
      // StringType alone.
      ClassDescriptor(
        AddressRecord.Existing::class.java,
        arrayOf(TypeRef(Record::class.java, 23, ModuleScope.DEFAULT)),
        arrayOf(
          PropertyDescriptor("id", Visibility.PUBLIC, arrayOf(TypeRef(IdentifierType::class.java, 23, ModuleScope.DEFAULT), TypeRef(StringType::class.java, 23, ModuleScope.DEFAULT)), PropertyTypes.STRING, 0, accessor),
          PropertyDescriptor("label", Visibility.PUBLIC, arrayOf(TypeRef(StringType::class.java, 23, ModuleScope.DEFAULT)), PropertyTypes.NULLABLE_STRING, 1, accessor),
          PropertyDescriptor("street", Visibility.PUBLIC, arrayOf(TypeRef(StringType::class.java, 23, ModuleScope.DEFAULT)), PropertyTypes.NULLABLE_STRING, 2, accessor),
          PropertyDescriptor("city", Visibility.PUBLIC, arrayOf(TypeRef(StringType::class.java, 23, ModuleScope.DEFAULT)), PropertyTypes.NULLABLE_STRING, 3, accessor),
          PropertyDescriptor("region", Visibility.PUBLIC, arrayOf(TypeRef(StringType::class.java, 23, ModuleScope.DEFAULT)), PropertyTypes.NULLABLE_STRING, 4, accessor),
          PropertyDescriptor("postcode", Visibility.PUBLIC, arrayOf(TypeRef(StringType::class.java, 23, ModuleScope.DEFAULT)), PropertyTypes.NULLABLE_STRING, 5, accessor),
          PropertyDescriptor("country", Visibility.PUBLIC, arrayOf(TypeRef(StringType::class.java, 23, ModuleScope.DEFAULT)), PropertyTypes.NULLABLE_STRING, 6, accessor),
        ),
        arrayOf(
          MetadataEntry(3),
          MetadataEntry(3),
          MetadataEntry(3),
          MetadataEntry(3),
          MetadataEntry(3),
          MetadataEntry(3),
          MetadataEntry(3),
          MetadataEntry(3),
          MetadataEntry(3),
          MetadataEntry(3),
          MetadataEntry(3),
        )
      )
    }
  }
}
