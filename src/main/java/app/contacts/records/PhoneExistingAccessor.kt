/*
 * Builds a ClassDescriptor for PhoneRecord.Existing and reads or writes its id, label and number
 * by index. The companion object builds the descriptor once. Every PropertyDescriptor holds the
 * same accessor and an index from 0 to 2, and that index picks the branch in PropertyGet and
 * PropertySet. Unlike the Patch types, this type supplies its own metadata array.
 */
package app.contacts.records

import reflect.ClassDescriptor
import reflect.PropertyAccessor
import reflect.PropertyDescriptor
import reflect.PropertyTypes
import reflect.Visibility
import module.ModuleScope
import metadata.MetadataEntry
import expo.modules.contacts.next.records.fields.PhoneRecord
import schema.IdentifierType
import schema.StringType
import records.Record
import types.TypeRef

/* Describes the properties of PhoneRecord.Existing and reads or writes them by index. */
class PhoneExistingAccessor : PropertyAccessor {
  companion object {
    /**
     * Exposed as a static field so Java callers read descriptor directly.
     */
    @JvmField
    val descriptor: ClassDescriptor = run {
      val __pika_accessor = PhoneExistingAccessor()
      val __pika_module = ModuleScope.DEFAULT

      val __pika_contacts_fields_PhoneRecord_Existing_superClasses = arrayOf(
        TypeRef(Record::class.java, 23, __pika_module))

      // Indices 0, 1 and 2 follow array order. id is a non-null STRING tagged with IdentifierType
      // and StringType, while label and number are plain nullable strings.
      val __pika_contacts_fields_PhoneRecord_Existing_properties = arrayOf(
        PropertyDescriptor("id", Visibility.PUBLIC,
          arrayOf(TypeRef(IdentifierType::class.java, 23, __pika_module),
              TypeRef(StringType::class.java, 23, __pika_module)),
          PropertyTypes.STRING,
          0, __pika_accessor),
        PropertyDescriptor("label", Visibility.PUBLIC,
          arrayOf(TypeRef(StringType::class.java, 23, __pika_module)),
          PropertyTypes.NULLABLE_STRING,
          1, __pika_accessor),
        PropertyDescriptor("number", Visibility.PUBLIC,
          arrayOf(TypeRef(StringType::class.java, 23, __pika_module)),
          PropertyTypes.NULLABLE_STRING,
          2, __pika_accessor))

      // Array calls init once per slot, so each of the 7 slots gets its own MetadataEntry(3)
      // object rather than one shared instance.
      val __pika_contacts_fields_PhoneRecord_Existing_metadata = Array<MetadataEntry>(
        size = 7,
        init = {
          MetadataEntry(3)
        }
      )

      ClassDescriptor(
        PhoneRecord.Existing::class.java,
        __pika_contacts_fields_PhoneRecord_Existing_superClasses,
        __pika_contacts_fields_PhoneRecord_Existing_properties,
        __pika_contacts_fields_PhoneRecord_Existing_metadata
      )
    }
  }

  /**
   * A thisRef that is not a PhoneRecord.Existing makes the cast throw before any property is read.
   */
  override fun `__pika$PropertyGet`(thisRef: Any?, propertyIndex: Int): Any? {
    return when(propertyIndex) {
      0 -> (thisRef as PhoneRecord.Existing).id
      1 -> (thisRef as PhoneRecord.Existing).label
      2 -> (thisRef as PhoneRecord.Existing).number
      else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }
  }

  /**
   * None of the casts in this setter involve a generic type.
   */
  @Suppress("UNCHECKED_CAST")
  override fun `__pika$PropertySet`(thisRef: Any?, propertyIndex: Int, value: Any?) {
    when(propertyIndex) {
      // A null value is rejected here, while the label and number branches accept null.
      0 -> (thisRef as PhoneRecord.Existing).id = value as String
      1 -> (thisRef as PhoneRecord.Existing).label = value as String?
      2 -> (thisRef as PhoneRecord.Existing).number = value as String?
      else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }
  }
}
