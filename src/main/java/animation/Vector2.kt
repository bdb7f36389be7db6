/*
 * Holds an x and y float pair, compared and copied by value.
 */
package animation

data class Vector2(val x: Float, val y: Float)
