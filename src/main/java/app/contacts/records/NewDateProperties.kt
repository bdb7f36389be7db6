/*
 * Reads and writes the label and date fields of a DateRecord.New by index, and builds its
 * ClassDescriptor. New has no id field, so label is index 0 and date is index 1, unlike the
 * Existing accessor, where they are 1 and 2. The descriptor indexes must match the branch numbers
 * in both methods.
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
import expo.modules.contacts.next.records.fields.DateRecord.ContactDateRecord
import expo.modules.contacts.next.records.fields.DateRecord.New
import types.StringType
import records.Record

class NewDateProperties : PropertyAccessor 
{
  // Index 2 is out of range here and throws IndexOutOfBoundsException("2").
  override fun `__pika$PropertyGet`(instance: Any, propertyIndex: Int): Any? {
    return when (propertyIndex) {
      0 -> (instance as New).label
      1 -> (instance as New).date
      else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }
  }

  override fun `__pika$PropertySet`(instance: Any, propertyIndex: Int, value: Any?) {
    when (propertyIndex) {
      // Both casts are nullable, so null is accepted for either field; a value of the wrong class
      // fails with ClassCastException.
      0 -> (instance as New).label = value as String?
      1 -> (instance as New).date = value as ContactDateRecord?
      else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }
  }

  companion object {
    // Property metadata of DateRecord.New, built when the class is loaded
    @JvmField
    val descriptor: ClassDescriptor = run {
        val accessor = NewDateProperties()
        // Two slots, one per branch in the get and set methods.
        val properties = arrayOfNulls<PropertyDescriptor>(2)
        properties[0] = PropertyDescriptor(
          "label",
          Visibility.PUBLIC,
          arrayOf(TypeRef(StringType::class.java, 23, ModuleScope.DEFAULT)),
          PropertyTypes.text,
          0,
          accessor
        )
        // The date type is built from ContactDateRecord, matching the setter's ContactDateRecord?
        // cast.
        properties[1] = PropertyDescriptor(
          "date",
          Visibility.PUBLIC,
          arrayOf(TypeRef(StringType::class.java, 23, ModuleScope.DEFAULT)),
          PropertyTypes.of(ContactDateRecord::class.java, true, null),
          1,
          accessor
        )
        // Passes six MetadataEntry values, where the Existing descriptors pass seven.
        ClassDescriptor(New::class.java, arrayOf(TypeRef(Record::class.java, 23, ModuleScope.DEFAULT)), properties, arrayOf(MetadataEntry(3), MetadataEntry(3), MetadataEntry(3), MetadataEntry(3), MetadataEntry(3), MetadataEntry(3)))
    }
  }
}
