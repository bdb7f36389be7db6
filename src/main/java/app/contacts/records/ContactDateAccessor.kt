/*
 * Exposes the year, month and day fields of DateRecord.ContactDateRecord by integer index, so code
 * that holds only a ClassDescriptor can read and write them without naming the type. The companion
 * builds that descriptor once. Each PropertyDescriptor passes the index that selects its branch in
 * the get and set methods, all on one shared accessor.
 */
package app.contacts.records

import scopes.ModuleScope
import expo.modules.contacts.next.records.fields.DateRecord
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

// The Accessor for DateRecord.ContactDateRecord properties
class ContactDateAccessor : PropertyAccessor {
  /**
   * Indexes 0, 1 and 2 map to year, month and day, and any other index throws with the index as
   * its message. A receiver of any other type fails the cast.
   */
  override fun `__pika$PropertyGet`(receiver: Any?, propIdx: Int): Any? = when (propIdx) {
    0 -> (receiver as DateRecord.ContactDateRecord).year
    1 -> (receiver as DateRecord.ContactDateRecord).month
    2 -> (receiver as DateRecord.ContactDateRecord).day
    else -> throw IndexOutOfBoundsException(propIdx.toString())
  }

  override fun `__pika$PropertySet`(receiver: Any, propIdx: Int, value: Any?) {
    when (propIdx) {
      // Only year accepts null, which matches NULLABLE_INT in the descriptor. Month and day cast
      // to a non-null Int, so a null value throws there.
      0 -> (receiver as DateRecord.ContactDateRecord).year = value as Int?

      1 -> (receiver as DateRecord.ContactDateRecord).month = value as Int

      2 -> (receiver as DateRecord.ContactDateRecord).day = value as Int

      else -> throw IndexOutOfBoundsException(propIdx.toString())
    }
  }

  companion object {
    @JvmField
    val descriptor = run {
      val accessor = ContactDateAccessor()
      ClassDescriptor(
        DateRecord.ContactDateRecord::class.java,
        arrayOf(TypeRef(Record::class.java, 23, ModuleScope.DEFAULT)),
        arrayOf(
          PropertyDescriptor("year", Visibility.PUBLIC, arrayOf(TypeRef(StringType::class.java, 23, ModuleScope.DEFAULT)), PropertyTypes.NULLABLE_INT, 0, accessor),
          PropertyDescriptor("month", Visibility.PUBLIC, arrayOf(TypeRef(IdentifierType::class.java, 23, ModuleScope.DEFAULT), TypeRef(StringType::class.java, 23, ModuleScope.DEFAULT)), PropertyTypes.INT, 1, accessor),
          PropertyDescriptor("day", Visibility.PUBLIC, arrayOf(TypeRef(IdentifierType::class.java, 23, ModuleScope.DEFAULT), TypeRef(StringType::class.java, 23, ModuleScope.DEFAULT)), PropertyTypes.INT, 2, accessor),
        ),
        arrayOf(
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
