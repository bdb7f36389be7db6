/*
 * Builds a ClassDescriptor for RelationRecord.Existing and reads or writes id, name and label by
 * index. The descriptor is created once in the companion object. All three PropertyDescriptors
 * share one accessor, and their indices drive the when branches of PropertyGet and PropertySet.
 * The property order here puts name before label.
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
import schema.IdentifierType
import schema.StringType
import records.Record
import types.TypeRef

/* Describes the properties of RelationRecord.Existing and reads or writes them by index. */
class RelationExistingAccessor : PropertyAccessor {
  companion object {
    /**
     * Static field for Java access, computed once with the companion.
     */
    @JvmField
    val descriptor: ClassDescriptor = run {
      val __pika_accessor = RelationExistingAccessor()
      val __pika_module = ModuleScope.DEFAULT

      val __pika_contacts_fields_RelationRecord_Existing_superClasses = arrayOf(
        TypeRef(Record::class.java, 23, __pika_module))

      // Order is id 0, name 1, label 2, which differs from RelationRecord.New and Patch, where
      // label comes before name. The same index therefore means different properties across these
      // types.
      val __pika_contacts_fields_RelationRecord_Existing_properties = arrayOf(
        PropertyDescriptor("id", Visibility.PUBLIC,
          arrayOf(TypeRef(IdentifierType::class.java, 23, __pika_module),
              TypeRef(StringType::class.java, 23, __pika_module)),
          PropertyTypes.STRING,
          0, __pika_accessor),
        PropertyDescriptor("name", Visibility.PUBLIC,
          arrayOf(TypeRef(StringType::class.java, 23, __pika_module)),
          PropertyTypes.NULLABLE_STRING,
          1, __pika_accessor),
        PropertyDescriptor("label", Visibility.PUBLIC,
          arrayOf(TypeRef(StringType::class.java, 23, __pika_module)),
          PropertyTypes.NULLABLE_STRING,
          2, __pika_accessor))

      // Seven slots, each built by its own init call returning a MetadataEntry(3).
      val __pika_contacts_fields_RelationRecord_Existing_metadata = Array<MetadataEntry>(
        size = 7,
        init = {
          MetadataEntry(3)
        }
      )

      ClassDescriptor(
        RelationRecord.Existing::class.java,
        __pika_contacts_fields_RelationRecord_Existing_superClasses,
        __pika_contacts_fields_RelationRecord_Existing_properties,
        __pika_contacts_fields_RelationRecord_Existing_metadata
      )
    }
  }

  /**
   * Indices past 2 throw IndexOutOfBoundsException carrying the index as text.
   */
  override fun `__pika$PropertyGet`(thisRef: Any?, propertyIndex: Int): Any? {
    return when(propertyIndex) {
      0 -> (thisRef as RelationRecord.Existing).id
      1 -> (thisRef as RelationRecord.Existing).name
      2 -> (thisRef as RelationRecord.Existing).label
      else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }
  }

  /**
   * Every cast here is to a non-generic type.
   */
  @Suppress("UNCHECKED_CAST")
  override fun `__pika$PropertySet`(thisRef: Any?, propertyIndex: Int, value: Any?) {
    when(propertyIndex) {
      // A null value fails here because id is non-null; name and label take null.
      0 -> (thisRef as RelationRecord.Existing).id = value as String
      1 -> (thisRef as RelationRecord.Existing).name = value as String?
      2 -> (thisRef as RelationRecord.Existing).label = value as String?
      else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }
  }
}
