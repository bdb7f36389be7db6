/*
 * Declares LayoutMetrics, a class with no members, state or constructor parameters.
 */
package units

class LayoutMetrics
