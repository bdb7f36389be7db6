/*
 * Reads and writes the fields of an EmailRecord.Patch by index and builds its ClassDescriptor. id
 * is a required non-null String, while label and address are ValueOrUndefined wrappers, so a patch
 * can leave a field out or set it to null. The descriptor entries use indexes 0, 1 and 2, matching
 * the get and set branches, and describe the wrapped fields with ofUndefinable types around text.
 */
package app.contacts.records

import annotations.TypeRef
import descriptors.ClassDescriptor
import descriptors.DefaultMetadata
import descriptors.PropertyAccessor
import descriptors.PropertyDescriptor
import descriptors.PropertyTypes
import descriptors.Visibility
import scopes.ModuleScope
import expo.modules.contacts.next.records.fields.EmailRecord.Patch
import expo.modules.kotlin.types.ValueOrUndefined
import types.IdentifierType
import types.StringType
import records.Record

class PatchEmailProperties : PropertyAccessor 
{
  // Returns the wrapper objects for label and address, not their String contents; an index such as
  // 3 throws IndexOutOfBoundsException("3").
  override fun `__pika$PropertyGet`(instance: Any, propertyIndex: Int): Any? {
    return when (propertyIndex) {
      0 -> (instance as Patch).id
      1 -> (instance as Patch).label
      2 -> (instance as Patch).address
      else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }
  }

  override fun `__pika$PropertySet`(instance: Any, propertyIndex: Int, value: Any?) {
    when (propertyIndex) {
      // A null id fails here, since the cast is to non-null String.
      0 -> (instance as Patch).id = value as String
      // Erasure means only the ValueOrUndefined class is checked at runtime, not the String? type
      // it holds.
      1 -> (instance as Patch).label = value as ValueOrUndefined<String?>
      // Unchecked in the same way; passing a bare String instead of a wrapper fails with
      // ClassCastException.
      2 -> (instance as Patch).address = value as ValueOrUndefined<String?>
      else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }
  }

  companion object {
    // Property metadata of EmailRecord.Patch, built when the class is loaded
    @JvmField
    val descriptor: ClassDescriptor = run {
        val accessor = PatchEmailProperties()
        val properties = arrayOfNulls<PropertyDescriptor>(3)
        properties[0] = PropertyDescriptor(
          "id",
          Visibility.PUBLIC,
          arrayOf(TypeRef(IdentifierType::class.java, 23, ModuleScope.DEFAULT), TypeRef(StringType::class.java, 23, ModuleScope.DEFAULT)),
          PropertyTypes.identifier,
          0,
          accessor
        )
        // Both wrapped fields use ofUndefinable over ValueOrUndefined with PropertyTypes.text
        // inside, matching their ValueOrUndefined<String?> setter casts.
        properties[1] = PropertyDescriptor(
          "label",
          Visibility.PUBLIC,
          arrayOf(TypeRef(StringType::class.java, 23, ModuleScope.DEFAULT)),
          PropertyTypes.ofUndefinable(ValueOrUndefined::class.java, false, listOf(PropertyTypes.text)),
          1,
          accessor
        )
        properties[2] = PropertyDescriptor(
          "address",
          Visibility.PUBLIC,
          arrayOf(TypeRef(StringType::class.java, 23, ModuleScope.DEFAULT)),
          PropertyTypes.ofUndefinable(ValueOrUndefined::class.java, false, listOf(PropertyTypes.text)),
          2,
          accessor
        )
        // Takes DefaultMetadata.defaults, as the Patch date descriptor does, rather than a
        // MetadataEntry array.
        ClassDescriptor(Patch::class.java, arrayOf(TypeRef(Record::class.java, 23, ModuleScope.DEFAULT)), properties, DefaultMetadata.defaults)
    }
  }
}
