/*
 * Builds a ClassDescriptor for ExtraNameRecord.Patch and reads or writes its three properties by
 * numeric index. The descriptor is built once in the companion object. Each PropertyDescriptor in
 * it holds the same accessor instance plus an index, so an index taken from the descriptor selects
 * the matching branch of PropertyGet and PropertySet. Index numbers in the descriptor array and in
 * both when blocks must stay in step.
 */
package app.contacts.records

import reflect.ClassDescriptor
import reflect.DefaultMetadata
import reflect.PropertyAccessor
import reflect.PropertyDescriptor
import reflect.PropertyTypes
import reflect.Visibility
import module.ModuleScope
import expo.modules.contacts.next.records.fields.ExtraNameRecord
import expo.modules.kotlin.types.ValueOrUndefined
import records.Record
import schema.IdentifierType
import schema.StringType
import types.TypeRef

/* Describes the properties of ExtraNameRecord.Patch and reads or writes them by index. */
class ExtraNamePatchAccessor : PropertyAccessor {
  companion object {
    @JvmField
    val descriptor: ClassDescriptor = run {
      // This single instance is passed to every PropertyDescriptor below, so all property access
      // for this type goes through it.
      val __pika_accessor = ExtraNamePatchAccessor()
      val __pika_module = ModuleScope.DEFAULT

      val __pika_contacts_fields_ExtraNameRecord_Patch_superClasses = arrayOf(
        TypeRef(Record::class.java, 23, __pika_module))

      // Array order matches each descriptor's index, 0 to 2. Only id carries both IdentifierType
      // and StringType and a non-null STRING type; label and name are ValueOrUndefined wrapping a
      // nullable string.
      val __pika_contacts_fields_ExtraNameRecord_Patch_properties = arrayOf(
        PropertyDescriptor("id", Visibility.PUBLIC,
          arrayOf(TypeRef(IdentifierType::class.java, 23, __pika_module),
              TypeRef(StringType::class.java, 23, __pika_module)),
          PropertyTypes.STRING,
          0, __pika_accessor),
        PropertyDescriptor("label", Visibility.PUBLIC,
          arrayOf(TypeRef(StringType::class.java, 23, __pika_module)),
          PropertyTypes.parameterized(ValueOrUndefined::class.java, false,
              listOf(PropertyTypes.NULLABLE_STRING)),
          1, __pika_accessor),
        PropertyDescriptor("name", Visibility.PUBLIC,
          arrayOf(TypeRef(StringType::class.java, 23, __pika_module)),
          PropertyTypes.parameterized(ValueOrUndefined::class.java, false,
              listOf(PropertyTypes.NULLABLE_STRING)),
          2, __pika_accessor))

      // Patch passes the shared DefaultMetadata.ENTRIES instead of building its own metadata
      // array.
      ClassDescriptor(
        ExtraNameRecord.Patch::class.java,
        __pika_contacts_fields_ExtraNameRecord_Patch_superClasses,
        __pika_contacts_fields_ExtraNameRecord_Patch_properties,
        DefaultMetadata.ENTRIES
      )
    }
  }

  /**
   * Any index outside 0..2 throws IndexOutOfBoundsException with the index as its message, for
   * example 3 gives "3".
   */
  override fun `__pika$PropertyGet`(thisRef: Any?, propertyIndex: Int): Any? {
    return when(propertyIndex) {
      0 -> (thisRef as ExtraNameRecord.Patch).id
      1 -> (thisRef as ExtraNameRecord.Patch).label
      2 -> (thisRef as ExtraNameRecord.Patch).name
      else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }
  }

  /**
   * The ValueOrUndefined<String?> casts check only the ValueOrUndefined class at run time, because
   * the type argument is erased; the annotation silences that warning.
   */
  @Suppress("UNCHECKED_CAST")
  override fun `__pika$PropertySet`(thisRef: Any?, propertyIndex: Int, value: Any?) {
    when(propertyIndex) {
      // A null value fails this cast because id is a non-null String.
      0 -> (thisRef as ExtraNameRecord.Patch).id = value as String
      1 -> (thisRef as ExtraNameRecord.Patch).label = value as ValueOrUndefined<String?>
      2 -> (thisRef as ExtraNameRecord.Patch).name = value as ValueOrUndefined<String?>
      else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }
  }
}
