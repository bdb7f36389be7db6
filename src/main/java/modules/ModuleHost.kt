/*
 * Declares ModuleHost, a class with no members, state or constructor parameters.
 */
package modules

class ModuleHost
