/*
 * Builds a ClassDescriptor for RelationRecord.New and reads or writes its label and name by index.
 * The descriptor is built once in the companion object. Both PropertyDescriptors share a single
 * accessor, and indices 0 and 1 choose the branch in PropertyGet and PropertySet.
 */
package app.contacts.records

import reflect.ClassDescriptor
import reflect.PropertyAccessor
import reflect.PropertyDescriptor
import reflect.PropertyTypes
import reflect.Visibility
import module.ModuleScope
import metadata.MetadataEntry
import expo.modules.contacts.next.records.fields.RelationRecord
import schema.StringType
import records.Record
import types.TypeRef

/* Describes the properties of RelationRecord.New and reads or writes them by index. */
class RelationNewAccessor : PropertyAccessor {
  companion object {
    /**
     * Static field so Java reads it directly.
     */
    @JvmField
    val descriptor: ClassDescriptor = run {
      val __pika_accessor = RelationNewAccessor()
      val __pika_module = ModuleScope.DEFAULT

      val __pika_contacts_fields_RelationRecord_New_superClasses = arrayOf(
        TypeRef(Record::class.java, 23, __pika_module))

      // Without an id, label is index 0 and name is index 1. The Existing variant puts name at 1
      // and label at 2.
      val __pika_contacts_fields_RelationRecord_New_properties = arrayOf(
        PropertyDescriptor("label", Visibility.PUBLIC,
          arrayOf(TypeRef(StringType::class.java, 23, __pika_module)),
          PropertyTypes.NULLABLE_STRING,
          0, __pika_accessor),
        PropertyDescriptor("name", Visibility.PUBLIC,
          arrayOf(TypeRef(StringType::class.java, 23, __pika_module)),
          PropertyTypes.NULLABLE_STRING,
          1, __pika_accessor))

      // Each of the 6 slots gets a distinct MetadataEntry(3) from the init lambda.
      val __pika_contacts_fields_RelationRecord_New_metadata = Array<MetadataEntry>(
        size = 6,
        init = {
          MetadataEntry(3)
        }
      )

      ClassDescriptor(
        RelationRecord.New::class.java,
        __pika_contacts_fields_RelationRecord_New_superClasses,
        __pika_contacts_fields_RelationRecord_New_properties,
        __pika_contacts_fields_RelationRecord_New_metadata
      )
    }
  }

  /**
   * Only 0 and 1 are valid, and any other index throws IndexOutOfBoundsException.
   */
  override fun `__pika$PropertyGet`(thisRef: Any?, propertyIndex: Int): Any? {
    return when(propertyIndex) {
      0 -> (thisRef as RelationRecord.New).label
      1 -> (thisRef as RelationRecord.New).name
      else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun `__pika$PropertySet`(thisRef: Any?, propertyIndex: Int, value: Any?) {
    when(propertyIndex) {
      // Both casts target String?, so null is accepted for either property.
      0 -> (thisRef as RelationRecord.New).label = value as String?
      1 -> (thisRef as RelationRecord.New).name = value as String?
      else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }
  }
}
