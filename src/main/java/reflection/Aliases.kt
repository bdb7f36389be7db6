/*
 * Re-exports seven descriptor types in this package; only TypeNode is renamed, to PropertyType,
 * and both names are one type.
 */
package reflection

typealias ClassDescriptor = descriptors.ClassDescriptor
typealias PropertyAccessor = descriptors.PropertyAccessor
typealias PropertyDescriptor = descriptors.PropertyDescriptor
typealias PropertyTypes = descriptors.PropertyTypes
typealias Visibility = descriptors.Visibility
typealias DefaultMetadata = descriptors.DefaultMetadata
typealias PropertyType = descriptors.TypeNode
