/*
 * Gives descriptors.MetadataEntry a second name here; both denote one type.
 */
package callbacks

typealias DefaultCallback = descriptors.MetadataEntry
