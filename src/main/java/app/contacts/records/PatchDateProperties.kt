/*
 * Reads and writes the fields of a DateRecord.Patch by index and builds its ClassDescriptor. id
 * stays a plain non-null String, while label and date are held in ValueOrUndefined wrappers. These
 * let a patch tell a field left out apart from one set to null. The descriptor describes those two
 * fields with ofUndefinable types, and its indexes 0, 1 and 2 must match the branches in both
 * methods.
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
import expo.modules.contacts.next.records.fields.DateRecord.ContactDateRecord
import expo.modules.contacts.next.records.fields.DateRecord.Patch
import expo.modules.kotlin.types.ValueOrUndefined
import types.IdentifierType
import types.StringType
import records.Record

class PatchDateProperties : PropertyAccessor 
{
  // Indexes 1 and 2 return the ValueOrUndefined wrappers themselves, not the String or
  // ContactDateRecord inside them.
  override fun `__pika$PropertyGet`(instance: Any, propertyIndex: Int): Any? {
    return when (propertyIndex) {
      0 -> (instance as Patch).id
      1 -> (instance as Patch).label
      2 -> (instance as Patch).date
      else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }
  }

  override fun `__pika$PropertySet`(instance: Any, propertyIndex: Int, value: Any?) {
    when (propertyIndex) {
      // A null id fails this non-null cast.
      0 -> (instance as Patch).id = value as String
      // Because of type erasure, this cast checks only that the value is a ValueOrUndefined. A
      // wrapper holding something other than a String gets through here, and the mismatch surfaces
      // later where the content is used.
      1 -> (instance as Patch).label = value as ValueOrUndefined<String?>
      // The same erasure applies here: only the wrapper class is checked, not that it holds a
      // ContactDateRecord.
      2 -> (instance as Patch).date = value as ValueOrUndefined<ContactDateRecord?>
      else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }
  }

  companion object {
    // Property metadata of DateRecord.Patch, built when the class is loaded
    @JvmField
    val descriptor: ClassDescriptor = run {
        val accessor = PatchDateProperties()
        val properties = arrayOfNulls<PropertyDescriptor>(3)
        properties[0] = PropertyDescriptor(
          "id",
          Visibility.PUBLIC,
          arrayOf(TypeRef(IdentifierType::class.java, 23, ModuleScope.DEFAULT), TypeRef(StringType::class.java, 23, ModuleScope.DEFAULT)),
          PropertyTypes.identifier,
          0,
          accessor
        )
        // ofUndefinable wraps PropertyTypes.text in ValueOrUndefined, giving the shape that
        // matches the setter's ValueOrUndefined<String?> cast.
        properties[1] = PropertyDescriptor(
          "label",
          Visibility.PUBLIC,
          arrayOf(TypeRef(StringType::class.java, 23, ModuleScope.DEFAULT)),
          PropertyTypes.ofUndefinable(ValueOrUndefined::class.java, false, listOf(PropertyTypes.text)),
          1,
          accessor
        )
        // The inner type is the same ContactDateRecord type that the Existing and New descriptors
        // use for date, here wrapped in ValueOrUndefined.
        properties[2] = PropertyDescriptor(
          "date",
          Visibility.PUBLIC,
          arrayOf(TypeRef(StringType::class.java, 23, ModuleScope.DEFAULT)),
          PropertyTypes.ofUndefinable(ValueOrUndefined::class.java, false, listOf(PropertyTypes.of(ContactDateRecord::class.java, true, null))),
          2,
          accessor
        )
        // Uses DefaultMetadata.defaults instead of the explicit MetadataEntry arrays that the
        // Existing and New descriptors pass.
        ClassDescriptor(Patch::class.java, arrayOf(TypeRef(Record::class.java, 23, ModuleScope.DEFAULT)), properties, DefaultMetadata.defaults)
    }
  }
}
