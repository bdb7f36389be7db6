/*
 * Maps indexes 0, 1 and 2 to the id, label and name fields of an ExtraNameRecord.Existing for
 * reading and writing, and builds the ClassDescriptor that lists those fields with the same
 * indexes. The descriptor entries hold this accessor, so anything holding a descriptor entry
 * reaches the field through the get or set method with the entry's index. Adding or reordering a
 * field means changing the get branch, the set branch and the descriptor index together.
 */
package app.contacts.records

import annotations.TypeRef
import descriptors.ClassDescriptor
import descriptors.PropertyAccessor
import descriptors.PropertyDescriptor
import descriptors.PropertyTypes
import descriptors.Visibility
import scopes.ModuleScope
import metadata.MetadataEntry
import expo.modules.contacts.next.records.fields.ExtraNameRecord.Existing
import types.IdentifierType
import types.StringType
import records.Record

class ExistingExtraNameProperties : PropertyAccessor 
{
  // Index 3 throws IndexOutOfBoundsException("3"); a non-Existing instance fails the cast with
  // ClassCastException.
  override fun `__pika$PropertyGet`(instance: Any, propertyIndex: Int): Any? {
    return when (propertyIndex) {
      0 -> (instance as Existing).id
      1 -> (instance as Existing).label
      2 -> (instance as Existing).name
      else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }
  }

  override fun `__pika$PropertySet`(instance: Any, propertyIndex: Int, value: Any?) {
    when (propertyIndex) {
      // A null value fails this non-null cast; label and name are nullable and accept null.
      0 -> (instance as Existing).id = value as String
      1 -> (instance as Existing).label = value as String?
      2 -> (instance as Existing).name = value as String?
      else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }
  }

  companion object {
    // Property metadata of ExtraNameRecord.Existing, built when the class is loaded
    @JvmField
    val descriptor: ClassDescriptor = run {
        // One accessor instance serves all three entries, so the index stored in each entry is
        // what selects the field.
        val accessor = ExistingExtraNameProperties()
        val properties = arrayOfNulls<PropertyDescriptor>(3)
        properties[0] = PropertyDescriptor(
          "id",
          Visibility.PUBLIC,
          arrayOf(TypeRef(IdentifierType::class.java, 23, ModuleScope.DEFAULT), TypeRef(StringType::class.java, 23, ModuleScope.DEFAULT)),
          PropertyTypes.identifier,
          0,
          accessor
        )
        properties[1] = PropertyDescriptor(
          "label",
          Visibility.PUBLIC,
          arrayOf(TypeRef(StringType::class.java, 23, ModuleScope.DEFAULT)),
          PropertyTypes.text,
          1,
          accessor
        )
        // name is text, like label, matching its String? setter cast.
        properties[2] = PropertyDescriptor(
          "name",
          Visibility.PUBLIC,
          arrayOf(TypeRef(StringType::class.java, 23, ModuleScope.DEFAULT)),
          PropertyTypes.text,
          2,
          accessor
        )
        ClassDescriptor(Existing::class.java, arrayOf(TypeRef(Record::class.java, 23, ModuleScope.DEFAULT)), properties, arrayOf(MetadataEntry(3), MetadataEntry(3), MetadataEntry(3), MetadataEntry(3), MetadataEntry(3), MetadataEntry(3), MetadataEntry(3)))
    }
  }
}
