/*
 * Declares ScopeHandle, a class with no members, state or constructor parameters.
 */
package tasking

class ScopeHandle
