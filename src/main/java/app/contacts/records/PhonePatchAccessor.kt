/*
 * Builds a ClassDescriptor for PhoneRecord.Patch and reads or writes id, label and number by
 * index. The companion object creates the descriptor once. Each PropertyDescriptor carries the
 * shared accessor and an index that PropertyGet and PropertySet switch on. label and number are
 * described as ValueOrUndefined over a nullable string, unlike the plain String? of the Existing
 * and New variants.
 */
package app.contacts.records

import reflect.ClassDescriptor
import reflect.DefaultMetadata
import reflect.PropertyAccessor
import reflect.PropertyDescriptor
import reflect.PropertyTypes
import reflect.Visibility
import module.ModuleScope
import expo.modules.contacts.next.records.fields.PhoneRecord
import expo.modules.kotlin.types.ValueOrUndefined
import schema.IdentifierType
import schema.StringType
import records.Record
import types.TypeRef

/* Describes the properties of PhoneRecord.Patch and reads or writes them by index. */
class PhonePatchAccessor : PropertyAccessor {
  companion object {
    /**
     * Static field so Java reads descriptor without a getter.
     */
    @JvmField
    val descriptor: ClassDescriptor = run {
      val __pika_accessor = PhonePatchAccessor()
      val __pika_module = ModuleScope.DEFAULT

      val __pika_contacts_fields_PhoneRecord_Patch_superClasses = arrayOf(
        TypeRef(Record::class.java, 23, __pika_module))

      // Array position and the index argument agree, 0 to 2. Reordering one without the other
      // would make a lookup return the wrong property.
      val __pika_contacts_fields_PhoneRecord_Patch_properties = arrayOf(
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
        PropertyDescriptor("number", Visibility.PUBLIC,
          arrayOf(TypeRef(StringType::class.java, 23, __pika_module)),
          PropertyTypes.parameterized(ValueOrUndefined::class.java, false,
              listOf(PropertyTypes.NULLABLE_STRING)),
          2, __pika_accessor))

      // The default metadata entries are used here, whereas Existing and New build arrays of
      // MetadataEntry(3).
      ClassDescriptor(
        PhoneRecord.Patch::class.java,
        __pika_contacts_fields_PhoneRecord_Patch_superClasses,
        __pika_contacts_fields_PhoneRecord_Patch_properties,
        DefaultMetadata.ENTRIES
      )
    }
  }

  /**
   * The cast runs on each call, so a wrongly typed thisRef fails at once.
   */
  override fun `__pika$PropertyGet`(thisRef: Any?, propertyIndex: Int): Any? {
    return when(propertyIndex) {
      0 -> (thisRef as PhoneRecord.Patch).id
      1 -> (thisRef as PhoneRecord.Patch).label
      2 -> (thisRef as PhoneRecord.Patch).number
      else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }
  }

  /**
   * Erasure means the ValueOrUndefined<String?> casts verify only the wrapper class, not its
   * content type; the suppression covers that.
   */
  @Suppress("UNCHECKED_CAST")
  override fun `__pika$PropertySet`(thisRef: Any?, propertyIndex: Int, value: Any?) {
    when(propertyIndex) {
      // id must be a non-null String, so a null value fails the cast.
      0 -> (thisRef as PhoneRecord.Patch).id = value as String
      1 -> (thisRef as PhoneRecord.Patch).label = value as ValueOrUndefined<String?>
      2 -> (thisRef as PhoneRecord.Patch).number = value as ValueOrUndefined<String?>
      else -> throw IndexOutOfBoundsException(propertyIndex.toString())
    }
  }
}
