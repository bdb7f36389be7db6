/*
 * Builds a ClassDescriptor for RelationRecord.Patch and reads or writes id, label and name by
 * index. The companion object builds it once. The shared accessor instance sits in every
 * PropertyDescriptor, and each descriptor's index picks the branch in PropertyGet and PropertySet.
 * label and name are typed as ValueOrUndefined over a nullable string, and the descriptor uses the
 * default metadata entries.
 */
package app.contacts.records

import reflect.ClassDescriptor
import reflect.DefaultMetadata
import reflect.PropertyAccessor
import reflect.PropertyDescriptor
import reflect.PropertyTypes
import reflect.Visibility
import module.ModuleScope
import expo.modules.contacts.next.records.fields.RelationRecord
import expo.modules.kotlin.types.ValueOrUndefined
import schema.IdentifierType
import schema.StringType
import records.Record
import types.TypeRef

/* Describes the properties of RelationRecord.Patch and reads or writes them by index. */
class RelationPatchAccessor : PropertyAccessor {
  companion object {
    /**
     * Exposed as a static field for Java callers.
     */
    @JvmField
    val descriptor: ClassDescriptor = run {
      val __pika_accessor = RelationPatchAccessor()
      val __pika_module = ModuleScope.DEFAULT

      val __pika_contacts_fields_RelationRecord_Patch_superClasses = arrayOf(
        TypeRef(Record::class.java, 23, __pika_module))

      // Index order is id 0, label 1, name 2, matching RelationRecord.New's label-before-name
      // order and not RelationRecord.Existing's.
      val __pika_contacts_fields_RelationRecord_Patch_properties = arrayOf(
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

      // Uses DefaultMetadata.ENTRIES rather than building a MetadataEntry array.
      ClassDescriptor(
        RelationRecord.Patch::class.java,
        __pika_contacts_fields_RelationRecord_Patch_superClasses,
        __pika_contacts_fields_RelationRecord_Patch_properties,
        DefaultMetadata.ENTRIES
      )
    }
  }

  /**
   * If thisRef is of another type, the cast throws before the property is read.
   */
  override fun `__pika$PropertyGet`(thisRef: Any?, propertyIndex: Int): Any? {
    return when(propertyIndex) {
      0 -> (thisRef as RelationRecord.Patch).id
      1 -> (thisRef as RelationRecord.Patch).label
      2 -> (thisRef as RelationRecord.Patch).name
      else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }
  }

  /**
   * The ValueOrUndefined<String?> casts are unchecked past the wrapper class because of erasure;
   * the annotation suppresses that warning.
   */
  @Suppress("UNCHECKED_CAST")
  override fun `__pika$PropertySet`(thisRef: Any?, propertyIndex: Int, value: Any?) {
    when(propertyIndex) {
      // id rejects null because the cast is to non-null String.
      0 -> (thisRef as RelationRecord.Patch).id = value as String
      1 -> (thisRef as RelationRecord.Patch).label = value as ValueOrUndefined<String?>
      2 -> (thisRef as RelationRecord.Patch).name = value as ValueOrUndefined<String?>
      else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }
  }
}
