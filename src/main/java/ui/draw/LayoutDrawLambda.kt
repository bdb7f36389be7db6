/*
 * Runs one of two drawing or layout steps as a one-argument callback, picked by kind, over values
 * captured at construction. Kind 0 draws a rounded border into a draw scope, building the border
 * path lazily and caching it with its width in shared refs so later calls reuse it. Any other kind
 * places an array of measured children into a placing scope, pairing each child with the placement
 * info at the same index. The refs are read when the callback runs, not when it is built, so
 * changes made to them between calls take effect.
 */
package ui.draw

import arrangement.LayoutSpec
import arrangement.PlacementHelper
import canvas.DrawingScope
import corners.HandlerFactory
import geometry.RoundedBox
import graphics.BrushSpec
import graphics.PathImpl
import graphics.Paths
import holders.ValueHolder
import kotlin.jvm.internal.Ref
import layout.MeasuringScope
import layout.PlaceableItem
import layout.PlacementInfo
import layout.PlacingScope
import material.BorderSpec
import java.io.Serializable

/**
 * The six captured values take on a different meaning in each branch, and invoke casts them as
 * that branch needs.
 */
class LayoutDrawLambda(
    val source: Any?,
    val bounds: Any?,
    val cache: Any?,
    val holder: Serializable?,
    val path: Any?,
    val scope: Any?,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val borderState = source as ValueHolder
                val box = bounds as RoundedBox
                val cachedWidth = cache as Ref.FloatRef
                val pathState = holder as Ref.ObjectRef<Any?>
                val outputPath = path as PathImpl
                val brush = scope as BrushSpec
                val drawScope = value as DrawingScope

                val border = borderState.value!! as BorderSpec
                var borderWidth = border.width
                // A negative border width is clamped to 0 before use.
                if (borderWidth < 0f) borderWidth = 0f
                // When twice the width exceeds the smaller side, no inner shape is cut out. For a
                // 40 by 20 box with width 12, 24 exceeds 20, so the whole shape is filled.
                val rectWide = 2 * borderWidth > minOf(Math.abs(box.height()), Math.abs(box.width()))
                // The path is rebuilt only when the clamped width differs from the cached one;
                // otherwise the stored path is drawn again.
                if (cachedWidth.element != borderWidth) {
                    outputPath.reset()
                    PathImpl.addRoundedBox(outputPath, box)
                    if (!rectWide) {
                        val clip = Paths.create()
                        // The inner shape is inset by the width on every side and corner. For a 40
                        // by 20 box with width 5, it is 30 by 10.
                        PathImpl.addRoundedBox(
                            clip,
                            RoundedBox(
                                box.left + borderWidth,
                                box.top + borderWidth,
                                box.right - borderWidth,
                                box.bottom - borderWidth,
                                HandlerFactory.shrink(box.firstCorner, borderWidth),
                                HandlerFactory.shrink(box.secondCorner, borderWidth),
                                HandlerFactory.shrink(box.thirdCorner, borderWidth),
                                HandlerFactory.shrink(box.fourthCorner, borderWidth),
                            ),
                        )
                        outputPath.combine(outputPath, clip, 0)
                    }
                    // The path and the width are stored together, so the next call can reuse the
                    // path.
                    pathState.element = outputPath
                    cachedWidth.element = borderWidth
                }
                DrawingScope.drawPath(
                    drawScope,
                    pathState.element!! as PathImpl,
                    brush,
                    0f,
                    null,
                    null,
                    0,
                    60,
                )
            }
            else -> {
                val items = source as Array<PlaceableItem?>
                val placements = bounds as List<*>
                val measureScope = cache as MeasuringScope
                val left = holder as Ref.IntRef
                val top = path as Ref.IntRef
                val layoutSpec = scope as LayoutSpec
                val placingScope = value as PlacingScope
                // The item and its PlacementInfo share an index, so placements must hold at least
                // as many entries as items. Every child gets the same left and top offsets.
                items.forEachIndexed { index, item ->
                    val info = placements[index] as PlacementInfo
                    PlacementHelper.placeChild(
                        placingScope,
                        item as PlaceableItem,
                        info,
                        measureScope.layoutDirection,
                        left.element,
                        top.element,
                        layoutSpec.alignment,
                    )
                }
            }
        }
    }
}
