/*
 * An integer x and y pair; as a data class, equal pairs compare equal.
 */
package units

data class IntDelta(val x: Int, val y: Int)
