/*
 * Mirrors the Existing accessor for AddressRecord.New, which has no id, so its six fields sit at
 * indexes 0 to 5 rather than 1 to 6. Get and set switch on the index that each PropertyDescriptor
 * supplies. The companion builds the ClassDescriptor once, with one accessor shared by all six
 * properties.
 */
package app.contacts.records

import scopes.ModuleScope
import expo.modules.contacts.next.records.fields.AddressRecord
import records.Record
import types.StringType
import refs.TypeRef
import descriptors.ClassDescriptor
import descriptors.PropertyAccessor
import descriptors.PropertyDescriptor
import descriptors.PropertyTypes
import descriptors.Visibility
import metadata.MetadataEntry

// The Accessor for AddressRecord.New properties
class NewAddressAccessor : PropertyAccessor {
  /**
   * With no id field here, index 0 is label. An index of 6 or more, or a negative one, throws
   * IndexOutOfBoundsException.
   */
  override fun `__pika$PropertyGet`(receiver: Any?, propIdx: Int): Any? = when (propIdx) {
    0 -> (receiver as AddressRecord.New).label
    1 -> (receiver as AddressRecord.New).street
    2 -> (receiver as AddressRecord.New).city
    3 -> (receiver as AddressRecord.New).region
    4 -> (receiver as AddressRecord.New).postcode
    5 -> (receiver as AddressRecord.New).country
    else -> throw IndexOutOfBoundsException(propIdx.toString())
  }

  override fun `__pika$PropertySet`(receiver: Any, propIdx: Int, value: Any?) {
    when (propIdx) {
      // Every field takes String?, so setting null clears that part of the address. A value that
      // is not a string fails the cast with ClassCastException.
      0 -> (receiver as AddressRecord.New).label = value as String?

      1 -> (receiver as AddressRecord.New).street = value as String?

      2 -> (receiver as AddressRecord.New).city = value as String?

      3 -> (receiver as AddressRecord.New).region = value as String?

      4 -> (receiver as AddressRecord.New).postcode = value as String?

      5 -> (receiver as AddressRecord.New).country = value as String?

      else -> throw IndexOutOfBoundsException(propIdx.toString())
    }
  }

  companion object {
    @JvmField
    val descriptor = run {
      // A single instance is enough because the accessor holds no state, and the receiver passed
      // to each call decides which record is read or written.
      val accessor = NewAddressAccessor()
      // All six properties are declared as NULLABLE_STRING, which agrees with the String? casts in
      // the setter. Record is listed as the one supertype reference.
      ClassDescriptor(
        AddressRecord.New::class.java,
        arrayOf(TypeRef(Record::class.java, 23, ModuleScope.DEFAULT)),
        arrayOf(
          PropertyDescriptor("label", Visibility.PUBLIC, arrayOf(TypeRef(StringType::class.java, 23, ModuleScope.DEFAULT)), PropertyTypes.NULLABLE_STRING, 0, accessor),
          PropertyDescriptor("street", Visibility.PUBLIC, arrayOf(TypeRef(StringType::class.java, 23, ModuleScope.DEFAULT)), PropertyTypes.NULLABLE_STRING, 1, accessor),
          PropertyDescriptor("city", Visibility.PUBLIC, arrayOf(TypeRef(StringType::class.java, 23, ModuleScope.DEFAULT)), PropertyTypes.NULLABLE_STRING, 2, accessor),
          PropertyDescriptor("region", Visibility.PUBLIC, arrayOf(TypeRef(StringType::class.java, 23, ModuleScope.DEFAULT)), PropertyTypes.NULLABLE_STRING, 3, accessor),
          PropertyDescriptor("postcode", Visibility.PUBLIC, arrayOf(TypeRef(StringType::class.java, 23, ModuleScope.DEFAULT)), PropertyTypes.NULLABLE_STRING, 4, accessor),
          PropertyDescriptor("country", Visibility.PUBLIC, arrayOf(TypeRef(StringType::class.java, 23, ModuleScope.DEFAULT)), PropertyTypes.NULLABLE_STRING, 5, accessor),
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
        )
      )
    }
  }
}
