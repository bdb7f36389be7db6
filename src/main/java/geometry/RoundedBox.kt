package geometry

/** Radii of one rounded corner, along x and y. */
data class CornerRadius(val x: Float, val y: Float)

/** A box with rounded corners, clockwise from the top left one. */
class RoundedBox(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val firstCorner: CornerRadius,
    val secondCorner: CornerRadius,
    val thirdCorner: CornerRadius,
    val fourthCorner: CornerRadius,
) {
    fun width() = right - left

    fun height() = bottom - top
}
