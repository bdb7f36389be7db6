package arrangement

import layout.LayoutDirection
import layout.PlaceableItem
import layout.PlacementInfo
import layout.PlacingScope
import kotlin.math.roundToInt

/** Where a child sits in free space: bias -1 = start/top, 0 = centre, 1 = end/bottom. */
class Alignment(val horizontalBias: Float, val verticalBias: Float)

class LayoutSpec(val alignment: Alignment)

object PlacementHelper {
    /** Places [item] inside [info]'s area by [alignment] (mirrored in RTL), moved by [left] and [top]. */
    fun placeChild(
        scope: PlacingScope,
        item: PlaceableItem,
        info: PlacementInfo,
        direction: LayoutDirection,
        left: Int,
        top: Int,
        alignment: Alignment,
    ) {
        val bias = if (direction == LayoutDirection.Ltr) alignment.horizontalBias else -alignment.horizontalBias
        val x = (info.width - item.width) / 2f * (1 + bias)
        val y = (info.height - item.height) / 2f * (1 + alignment.verticalBias)
        scope.place(item, info.x + left + x.roundToInt(), info.y + top + y.roundToInt())
    }
}
