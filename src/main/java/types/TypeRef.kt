/*
 * Makes TypeRef here the same type as descriptors.TypeRef.
 */
package types

typealias TypeRef = descriptors.TypeRef
