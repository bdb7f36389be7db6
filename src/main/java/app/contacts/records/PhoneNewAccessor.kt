/*
 * Builds a ClassDescriptor for PhoneRecord.New and reads or writes its label and number by index.
 * The descriptor is built once in the companion object. Both PropertyDescriptors share one
 * accessor instance, and their indices 0 and 1 select the branches of PropertyGet and PropertySet.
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
import schema.StringType
import records.Record
import types.TypeRef

/* Describes the properties of PhoneRecord.New and reads or writes them by index. */
class PhoneNewAccessor : PropertyAccessor {
  companion object {
    /**
     * Static field for Java callers, set once when the companion initializes.
     */
    @JvmField
    val descriptor: ClassDescriptor = run {
      val __pika_accessor = PhoneNewAccessor()
      val __pika_module = ModuleScope.DEFAULT

      val __pika_contacts_fields_PhoneRecord_New_superClasses = arrayOf(
        TypeRef(Record::class.java, 23, __pika_module))

      // There is no id here, so label takes index 0 and number takes index 1. Indices shift
      // compared with PhoneRecord.Existing, where the same names sit at 1 and 2.
      val __pika_contacts_fields_PhoneRecord_New_properties = arrayOf(
        PropertyDescriptor("label", Visibility.PUBLIC,
          arrayOf(TypeRef(StringType::class.java, 23, __pika_module)),
          PropertyTypes.NULLABLE_STRING,
          0, __pika_accessor),
        PropertyDescriptor("number", Visibility.PUBLIC,
          arrayOf(TypeRef(StringType::class.java, 23, __pika_module)),
          PropertyTypes.NULLABLE_STRING,
          1, __pika_accessor))

      // Six slots, each filled by a separate MetadataEntry(3) call, one fewer than the Existing
      // variant.
      val __pika_contacts_fields_PhoneRecord_New_metadata = Array<MetadataEntry>(
        size = 6,
        init = {
          MetadataEntry(3)
        }
      )

      ClassDescriptor(
        PhoneRecord.New::class.java,
        __pika_contacts_fields_PhoneRecord_New_superClasses,
        __pika_contacts_fields_PhoneRecord_New_properties,
        __pika_contacts_fields_PhoneRecord_New_metadata
      )
    }
  }

  /**
   * Index 2 and above throw IndexOutOfBoundsException, unlike the three-property variants.
   */
  override fun `__pika$PropertyGet`(thisRef: Any?, propertyIndex: Int): Any? {
    return when(propertyIndex) {
      0 -> (thisRef as PhoneRecord.New).label
      1 -> (thisRef as PhoneRecord.New).number
      else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun `__pika$PropertySet`(thisRef: Any?, propertyIndex: Int, value: Any?) {
    when(propertyIndex) {
      // Both fields accept null, because the casts target String?.
      0 -> (thisRef as PhoneRecord.New).label = value as String?
      1 -> (thisRef as PhoneRecord.New).number = value as String?
      else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }
  }
}
