package corners

import geometry.CornerRadius

object HandlerFactory {
    /** The corner of a box inset by [by]: each radius shrinks by it, down to square. */
    fun shrink(corner: CornerRadius, by: Float) =
        CornerRadius(maxOf(0f, corner.x - by), maxOf(0f, corner.y - by))
}
