/*
 * Reads and writes the three fields of a DateRecord.Existing (id, label, date) by numeric index,
 * and builds a ClassDescriptor that describes each field and points back to this accessor. A
 * caller finds a field's index in the descriptor and passes it, with the instance, to the get or
 * set method. The index given to each PropertyDescriptor must stay equal to the branch number for
 * that field in both methods, or reads and writes land on the wrong field.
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
import expo.modules.contacts.next.records.fields.DateRecord.Existing
import types.IdentifierType
import types.StringType
import records.Record

class ExistingDateProperties : PropertyAccessor 
{
  // Every branch casts the instance to Existing, so an instance of another class fails with
  // ClassCastException. An index outside 0..2, such as 3, throws IndexOutOfBoundsException with
  // the message "3".
  override fun `__pika$PropertyGet`(instance: Any, propertyIndex: Int): Any? {
    return when (propertyIndex) {
      0 -> (instance as Existing).id
      1 -> (instance as Existing).label
      2 -> (instance as Existing).date
      else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }
  }

  override fun `__pika$PropertySet`(instance: Any, propertyIndex: Int, value: Any?) {
    when (propertyIndex) {
      // id is cast to a non-null String, so passing null fails here, while label and date take
      // nullable casts and accept null.
      0 -> (instance as Existing).id = value as String
      1 -> (instance as Existing).label = value as String?
      2 -> (instance as Existing).date = value as ContactDateRecord?
      else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }
  }

  companion object {
    // Property metadata of DateRecord.Existing, built when the class is loaded
    @JvmField
    val descriptor: ClassDescriptor = run {
        val accessor = ExistingDateProperties()
        // Sized for the three fields; all three slots are filled before the descriptor is built.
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
        // The property type of date is built from ContactDateRecord rather than
        // PropertyTypes.text, to match the ContactDateRecord? cast in the setter.
        properties[2] = PropertyDescriptor(
          "date",
          Visibility.PUBLIC,
          arrayOf(TypeRef(StringType::class.java, 23, ModuleScope.DEFAULT)),
          PropertyTypes.of(ContactDateRecord::class.java, true, null),
          2,
          accessor
        )
        ClassDescriptor(Existing::class.java, arrayOf(TypeRef(Record::class.java, 23, ModuleScope.DEFAULT)), properties, arrayOf(MetadataEntry(3), MetadataEntry(3), MetadataEntry(3), MetadataEntry(3), MetadataEntry(3), MetadataEntry(3), MetadataEntry(3)))
    }
  }
}
