/*
 * Gives index-based access to AddressRecord.Patch, whose id is a plain String while each address
 * part is a ValueOrUndefined holding a nullable string. That Expo modules wrapper keeps a field
 * that was left undefined distinct from one explicitly set to null. Get and set switch on indexes
 * 0 to 6, which the PropertyDescriptor entries in the companion pass along with the shared
 * accessor.
 */
package app.contacts.records

import scopes.ModuleScope
import expo.modules.contacts.next.records.fields.AddressRecord
import expo.modules.kotlin.types.ValueOrUndefined
import records.Record
import types.StringType
import types.IdentifierType
import refs.TypeRef
import descriptors.ClassDescriptor
import descriptors.DescriptorDefaults
import descriptors.PropertyAccessor
import descriptors.PropertyDescriptor
import descriptors.PropertyTypes
import descriptors.Visibility

// The Accessor for AddressRecord.Patch properties
class PatchAddressAccessor : PropertyAccessor {
  /**
   * The getter returns the ValueOrUndefined wrapper itself, not the string inside it, so callers
   * must unwrap fields 1 to 6 themselves.
   */
  override fun `__pika$PropertyGet`(receiver: Any?, propIdx: Int): Any? = when (propIdx) {
    0 -> (receiver as AddressRecord.Patch).id
    1 -> (receiver as AddressRecord.Patch).label
    2 -> (receiver as AddressRecord.Patch).street
    3 -> (receiver as AddressRecord.Patch).city
    4 -> (receiver as AddressRecord.Patch).region
    5 -> (receiver as AddressRecord.Patch).postcode
    6 -> (receiver as AddressRecord.Patch).country
    else -> throw IndexOutOfBoundsException(propIdx.toString())
  }

  override fun `__pika$PropertySet`(receiver: Any, propIdx: Int, value: Any?) {
    when (propIdx) {
      // The id must be a non-null String, so a null id throws on this cast instead of being
      // stored.
      0 -> (receiver as AddressRecord.Patch).id = value as String

      // Generic type arguments are erased at runtime, so this cast checks only that the value is a
      // ValueOrUndefined. A wrapper around a non-string passes here and fails only when its
      // contents are used as a String.
      1 -> (receiver as AddressRecord.Patch).label = value as ValueOrUndefined<String?>

      2 -> (receiver as AddressRecord.Patch).street = value as ValueOrUndefined<String?>

      3 -> (receiver as AddressRecord.Patch).city = value as ValueOrUndefined<String?>

      4 -> (receiver as AddressRecord.Patch).region = value as ValueOrUndefined<String?>

      5 -> (receiver as AddressRecord.Patch).postcode = value as ValueOrUndefined<String?>

      6 -> (receiver as AddressRecord.Patch).country = value as ValueOrUndefined<String?>

      else -> throw IndexOutOfBoundsException(propIdx.toString())
    }
  }

  companion object {
    @JvmField
    val descriptor = run {
      val accessor = PatchAddressAccessor()
      // Each address part is declared through PropertyTypes.parameterized over ValueOrUndefined
      // with NULLABLE_STRING as its argument, which agrees with the setter casts. Unlike the other
      // accessors, the metadata comes from DescriptorDefaults.METADATA rather than an inline list.
      ClassDescriptor(
        AddressRecord.Patch::class.java,
        arrayOf(TypeRef(Record::class.java, 23, ModuleScope.DEFAULT)),
        arrayOf(
          PropertyDescriptor("id", Visibility.PUBLIC, arrayOf(TypeRef(IdentifierType::class.java, 23, ModuleScope.DEFAULT), TypeRef(StringType::class.java, 23, ModuleScope.DEFAULT)), PropertyTypes.STRING, 0, accessor),
          PropertyDescriptor("label", Visibility.PUBLIC, arrayOf(TypeRef(StringType::class.java, 23, ModuleScope.DEFAULT)), PropertyTypes.parameterized(ValueOrUndefined::class.java, false, listOf(PropertyTypes.NULLABLE_STRING)), 1, accessor),
          PropertyDescriptor("street", Visibility.PUBLIC, arrayOf(TypeRef(StringType::class.java, 23, ModuleScope.DEFAULT)), PropertyTypes.parameterized(ValueOrUndefined::class.java, false, listOf(PropertyTypes.NULLABLE_STRING)), 2, accessor),
          PropertyDescriptor("city", Visibility.PUBLIC, arrayOf(TypeRef(StringType::class.java, 23, ModuleScope.DEFAULT)), PropertyTypes.parameterized(ValueOrUndefined::class.java, false, listOf(PropertyTypes.NULLABLE_STRING)), 3, accessor),
          PropertyDescriptor("region", Visibility.PUBLIC, arrayOf(TypeRef(StringType::class.java, 23, ModuleScope.DEFAULT)), PropertyTypes.parameterized(ValueOrUndefined::class.java, false, listOf(PropertyTypes.NULLABLE_STRING)), 4, accessor),
          PropertyDescriptor("postcode", Visibility.PUBLIC, arrayOf(TypeRef(StringType::class.java, 23, ModuleScope.DEFAULT)), PropertyTypes.parameterized(ValueOrUndefined::class.java, false, listOf(PropertyTypes.NULLABLE_STRING)), 5, accessor),
          PropertyDescriptor("country", Visibility.PUBLIC, arrayOf(TypeRef(StringType::class.java, 23, ModuleScope.DEFAULT)), PropertyTypes.parameterized(ValueOrUndefined::class.java, false, listOf(PropertyTypes.NULLABLE_STRING)), 6, accessor),
        ),
        DescriptorDefaults.METADATA
      )
    }
  }
}
