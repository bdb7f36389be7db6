/*
 * Makes ModuleScope here the same type as descriptors.ModuleScope.
 */
package scopes

typealias ModuleScope = descriptors.ModuleScope
