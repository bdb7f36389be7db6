/*
 * Declares Area, a class with no members, state or constructor parameters.
 */
package geometry

class Area
