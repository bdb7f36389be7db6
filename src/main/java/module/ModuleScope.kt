/*
 * Makes ModuleScope here the same type as descriptors.ModuleScope.
 */
package module

typealias ModuleScope = descriptors.ModuleScope
