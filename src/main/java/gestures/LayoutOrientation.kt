/*
 * Two orientations, Vertical then Horizontal, for a layout's main direction.
 */
package gestures

enum class LayoutOrientation { Vertical, Horizontal }
