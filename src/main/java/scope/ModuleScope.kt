/*
 * Makes ModuleScope here the same type as descriptors.ModuleScope.
 */
package scope

typealias ModuleScope = descriptors.ModuleScope
