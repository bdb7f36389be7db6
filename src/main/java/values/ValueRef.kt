/*
 * Declares ValueRef, a class with no members, state or constructor parameters.
 */
package values

class ValueRef
