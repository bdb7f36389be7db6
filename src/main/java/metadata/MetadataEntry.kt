/*
 * Re-exports MetadataEntry, and names descriptors.ModuleScope AnnotationArguments in this package.
 */
package metadata

typealias MetadataEntry = descriptors.MetadataEntry
typealias AnnotationArguments = descriptors.ModuleScope
