/*
 * Re-exports five descriptor types under this package; only Types is renamed, from PropertyTypes.
 */
package introspection

typealias ClassDescriptor = descriptors.ClassDescriptor
typealias PropertyAccessor = descriptors.PropertyAccessor
typealias PropertyDescriptor = descriptors.PropertyDescriptor
typealias Types = descriptors.PropertyTypes
typealias Visibility = descriptors.Visibility
