package layout

enum class LayoutDirection { Ltr, Rtl }

/** What a layout knows while it measures and places. */
class MeasuringScope(val layoutDirection: LayoutDirection)

/** A measured child. */
class PlaceableItem(val width: Int, val height: Int)

/** The area a child is placed in, relative to its layout. */
class PlacementInfo(val x: Int, val y: Int, val width: Int, val height: Int)

/** Puts a child at a position in its layout; the layout's host supplies it. */
fun interface PlacingScope {
    fun place(item: PlaceableItem, x: Int, y: Int)
}
