/*
 * Makes TypeRef here the same type as descriptors.TypeRef.
 */
package refs

typealias TypeRef = descriptors.TypeRef
