/*
 * Exposes descriptors.TypeRef here under two names, TypeRef and AnnotationEntry.
 */
package annotations

typealias TypeRef = descriptors.TypeRef
typealias AnnotationEntry = descriptors.TypeRef
