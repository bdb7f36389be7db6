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
 * Draw or placement callback whose meaning of the six captured values depends on kind: 0 draws a
 * border path, any other kind places children.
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
                val node = source as ValueHolder
                val size = bounds as RoundedBox
                val cacheState = cache as Ref.FloatRef
                val pathState = holder as Ref.ObjectRef<Any?>
                val outputPath = path as PathImpl
                val layoutCoordinates = scope as BrushSpec
                val drawScope = value as DrawingScope

                val corner = node.value!! as BorderSpec
                var radius = corner.width
                // A negative border width is treated as zero, so the inset below never grows the
                // box.
                if (radius < 0f) radius = 0f
                // If twice the width exceeds the shorter side, an inset box would turn inside out;
                // for example a 100x40 box with width 25 gives 50 > 40, so the whole box is drawn
                // solid.
                val rectWide = 2 * radius > minOf(Math.abs(size.height()), Math.abs(size.width()))
                // The path is rebuilt only when the width differs from the cached one; otherwise
                // the path stored in pathState is reused.
                if (cacheState.element != radius) {
                    outputPath.reset()
                    // The outer outline is added first; the inset box is then combined with it in
                    // place.
                    PathImpl.addRoundedBox(outputPath, size)
                    if (!rectWide) {
                        val clip = Paths.create()
                        // Each edge moves in by the width and each corner is shrunk by it; with
                        // width 10 a 100x40 box gives an 80x20 inner box.
                        PathImpl.addRoundedBox(
                            clip,
                            RoundedBox(
                                size.left + radius,
                                size.top + radius,
                                size.right - radius,
                                size.bottom - radius,
                                HandlerFactory.shrink(size.firstCorner, radius),
                                HandlerFactory.shrink(size.secondCorner, radius),
                                HandlerFactory.shrink(size.thirdCorner, radius),
                                HandlerFactory.shrink(size.fourthCorner, radius),
                            ),
                        )
                        outputPath.combine(outputPath, clip, 0)
                    }
                    pathState.element = outputPath
                    // The width is stored only after the path is ready, so a throw while building
                    // forces a rebuild on the next draw.
                    cacheState.element = radius
                }
                DrawingScope.drawPath(
                    drawScope,
                    pathState.element!! as PathImpl,
                    layoutCoordinates,
                    0f,
                    null,
                    null,
                    0,
                    60,
                )
            }
            else -> {
                val place = source as Array<PlaceableItem?>
                val placeable = bounds as List<*>
                val measure = cache as MeasuringScope
                val left = holder as Ref.IntRef
                val top = path as Ref.IntRef
                val scopeLayout = scope as LayoutSpec
                val result = value as PlacingScope
                // The item and its PlacementInfo share an index, so placeable must hold at least
                // as many entries as place. Every child gets the same left and top offsets.
                place.forEachIndexed { index, p ->
                    val loc = placeable[index] as PlacementInfo
                    PlacementHelper.placeChild(
                        result,
                        p as PlaceableItem,
                        loc,
                        measure.layoutDirection,
                        left.element,
                        top.element,
                        scopeLayout.alignment,
                    )
                }
            }
        }
    }
}
