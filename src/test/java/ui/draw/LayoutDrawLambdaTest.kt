/*
 * Exercises both LayoutDrawLambda variants under Robolectric's native graphics. Variant 0 paints a
 * border inside a rounded box and caches its path by width, and variant 1 places child items in
 * their areas. Drawing is checked by sampling pixels of a fresh bitmap.
 */
package ui.draw

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import arrangement.Alignment
import arrangement.LayoutSpec
import canvas.DrawingScope
import geometry.CornerRadius
import geometry.RoundedBox
import graphics.BrushSpec
import graphics.PathImpl
import kotlin.jvm.internal.Ref
import layout.LayoutDirection
import layout.MeasuringScope
import layout.PlaceableItem
import layout.PlacementInfo
import layout.PlacingScope
import material.BorderSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import runtime.MutableValue

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LayoutDrawLambdaTest {
    private val corner = CornerRadius(8f, 8f)
    private val box = RoundedBox(0f, 0f, 100f, 40f, corner, corner, corner, corner)
    private val border = MutableValue()
    /**
     * NaN matches no width, so the first draw always builds the path.
     */
    private val cache = Ref.FloatRef().apply { element = Float.NaN }
    private val stored = Ref.ObjectRef<Any?>()
    private val path = PathImpl()
    private val draw = LayoutDrawLambda(border, box, cache, stored, path, BrushSpec(Color.RED), 0)

    /** Draws a border of [width]; returns whether the left edge, centre and top-left corner were painted. */
    private fun drawn(width: Float): List<Boolean> {
        border.value = BorderSpec(width)
        val bitmap = Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888)
        draw(DrawingScope(Canvas(bitmap)))
        // (5, 20) lies on the left border band, (50, 20) in the centre, and (0, 0) outside the
        // 8-pixel rounded corner.
        return listOf(5 to 20, 50 to 20, 0 to 0).map { (x, y) -> bitmap.getPixel(x, y) == Color.RED }
    }

    @Test
    fun drawsBorderRingSolidOrNoneAndCachesPath() {
        assertEquals(listOf(true, false, false), drawn(10f))
        assertSame(path, stored.element)
        assertEquals(10f, cache.element)
        // Emptying the cached path shows that the next draw at the same width reuses it instead of
        // rebuilding it, so nothing is painted.
        path.reset()
        assertEquals("same width reuses the path", listOf(false, false, false), drawn(10f))
        assertEquals("2 * 25 > 40 fills the box", listOf(true, true, false), drawn(25f))
        // A negative width paints nothing and is cached as 0.
        assertEquals(listOf(false, false, false), drawn(-5f))
        assertEquals(0f, cache.element)
    }

    @Test
    fun placesEachChildInItsAreaByAlignmentAndDirection() {
        val items = arrayOf<PlaceableItem?>(PlaceableItem(10, 10), PlaceableItem(20, 4))
        val areas = listOf(PlacementInfo(0, 0, 50, 50), PlacementInfo(100, 0, 40, 20))
        for ((direction, xs) in mapOf(LayoutDirection.Ltr to listOf(3, 103), LayoutDirection.Rtl to listOf(43, 123))) {
            val placed = mutableListOf<Triple<PlaceableItem, Int, Int>>()
            LayoutDrawLambda(
                items, areas, MeasuringScope(direction), Ref.IntRef().apply { element = 3 }, Ref.IntRef().apply { element = 7 }, LayoutSpec(Alignment(-1f, 1f)), 1,
            )(PlacingScope { item, x, y -> placed += Triple(item, x, y) })
            // The two IntRefs add 3 to x and 7 to y, and Alignment(-1, 1) puts an item at the
            // start and bottom of its area. Item 0 gets y = 50 - 10 + 7 = 47, and x = 0 + 3 in Ltr
            // or 50 - 10 + 3 = 43 in Rtl. Item 1 in Rtl gets x = 100 + 40 - 20 + 3 = 123.
            assertEquals(listOf(Triple(items[0]!!, xs[0], 47), Triple(items[1]!!, xs[1], 23)), placed)
        }
    }
}
