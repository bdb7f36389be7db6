/*
 * Gives index-based read and write access to the id, label and address fields of an
 * EmailRecord.Existing, and builds a ClassDescriptor whose three entries share one accessor
 * instance. A caller takes a field's index from the descriptor and hands it, with the instance, to
 * the get or set method. The descriptor and both methods must use the same numbering: 0 for id, 1
 * for label, 2 for address.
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
import expo.modules.contacts.next.records.fields.EmailRecord.Existing
import types.IdentifierType
import types.StringType
import records.Record

class ExistingEmailProperties : PropertyAccessor 
{
  // An index such as 3 or -1 throws IndexOutOfBoundsException with that number as its message, and
  // an instance of another class fails the cast with ClassCastException.
  override fun `__pika$PropertyGet`(instance: Any, propertyIndex: Int): Any? {
    return when (propertyIndex) {
      0 -> (instance as Existing).id
      1 -> (instance as Existing).label
      2 -> (instance as Existing).address
      else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }
  }

  override fun `__pika$PropertySet`(instance: Any, propertyIndex: Int, value: Any?) {
    when (propertyIndex) {
      // The non-null String cast rejects a null id, whereas label and address are cast to String?
      // and accept null.
      0 -> (instance as Existing).id = value as String
      1 -> (instance as Existing).label = value as String?
      2 -> (instance as Existing).address = value as String?
      else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }
  }

  companion object {
    // Property metadata of EmailRecord.Existing, built when the class is loaded
    @JvmField
    val descriptor: ClassDescriptor = run {
        val accessor = ExistingEmailProperties()
        val properties = arrayOfNulls<PropertyDescriptor>(3)
        // id lists IdentifierType ahead of StringType and uses PropertyTypes.identifier; label and
        // address list StringType alone and use PropertyTypes.text.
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
        properties[2] = PropertyDescriptor(
          "address",
          Visibility.PUBLIC,
          arrayOf(TypeRef(StringType::class.java, 23, ModuleScope.DEFAULT)),
          PropertyTypes.text,
          2,
          accessor
        )
        // Passes seven MetadataEntry values, the same array the other Existing descriptors use.
        ClassDescriptor(Existing::class.java, arrayOf(TypeRef(Record::class.java, 23, ModuleScope.DEFAULT)), properties, arrayOf(MetadataEntry(3), MetadataEntry(3), MetadataEntry(3), MetadataEntry(3), MetadataEntry(3), MetadataEntry(3), MetadataEntry(3)))
    }
  }
}
