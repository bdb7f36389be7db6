/*
 * Holds one border width as a Float, fixed at construction.
 */
package material

class BorderSpec(val width: Float)
