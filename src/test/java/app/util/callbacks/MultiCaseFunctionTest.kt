/*
 * Checks MultiCaseFunction, which chooses a behaviour by case number and applies it to a single
 * argument, under Robolectric. Cases cover text-selection deltas, scroller positions, extra style
 * ranges for links, media cursor rows turned into asset records, SQL sort clauses, conversion
 * between packed offsets and vectors, semantics settings, and the filtering of process-text
 * activities the app may launch. Failures come from casts, list indexing and cursor column checks,
 * and the favorite field depends on Build.VERSION.SDK_INT, which one test changes and then
 * restores.
 */
package app.util.callbacks

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ResolveInfo
import android.database.MatrixCursor
import android.os.Build
import android.os.Bundle
import animation.Vector2
import expo.modules.medialibrary.next.records.SortDescriptor
import geometry.PackedOffset
import gestures.LayoutOrientation.Horizontal
import gestures.LayoutOrientation.Vertical
import layout.LineRecorder
import media.AudioAsset
import media.ImageAsset
import media.VideoAsset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.geojson.Point
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import runtime.MutableValue
import selection.TextSelectionState
import semantics.AxisRange
import semantics.SemanticsReceiver
import text.AnnotatedRange
import text.SpanAttributes
import text.TextLink
import units.IntDelta

@RunWith(RobolectricTestRunner::class)
class MultiCaseFunctionTest {
    private fun f(case: Int, arg: Any?) = MultiCaseFunction(case)(arg)

    /**
     * Builds a one-row MatrixCursor from name-value pairs and moves to that row, so the function
     * can read columns at once.
     */
    private fun cursor(vararg cells: Pair<String, Any?>) =
        MatrixCursor(cells.map { it.first }.toTypedArray()).apply { addRow(cells.map { it.second }); moveToFirst() }

    /**
     * Shared media columns; the null taken-date and height cells come back as null fields in every
     * asset.
     */
    private val media = arrayOf("_id" to 7L, "_display_name" to "a", "datetaken" to null, "date_modified" to 9L,
        "width" to 640, "height" to null, "duration" to 3000L, "_data" to "/a")

    @Test
    fun casesGiveTheirResults() {
        // The first value packs 5 in its high 32 bits and 10 in its low 32 bits; together with 4
        // and 12, case 0 yields IntDelta(6, 0) and case 1 yields IntDelta(0, 2).
        val selection = TextSelectionState((5L shl 32) or 10L, 4, 12)
        assertEquals(IntDelta(6, 0), f(0, selection))
        assertEquals(IntDelta(0, 2), f(1, selection))
        // When both extra values are null, each case returns null instead of a delta.
        assertNull(f(0, TextSelectionState(10L, null, null)))
        assertNull(f(1, TextSelectionState(10L, null, null)))
        // Case 2 reads a float and then a flag, and the flag chooses Vertical for true or
        // Horizontal for false.
        assertEquals(ScrollerPosition(Vertical, 2.5f), f(2, listOf(2.5f, true)))
        assertEquals(ScrollerPosition(Horizontal, 1f), f(2, listOf(1f, false)))

        val style = SpanAttributes()
        // A link whose styles carry a plain style gains a second range with that style over the
        // same span, placed after the original.
        val styled = AnnotatedRange(TextLink(TextLink.Styles(style)), 1, 4)
        assertEquals(listOf(styled, AnnotatedRange(style, 1, 4)), f(3, styled))
        val focused = AnnotatedRange(TextLink(TextLink.Styles(focusedStyle = style)), 1, 4)
        val added = (f(3, focused) as List<*>)[1] as AnnotatedRange
        // A link with only a focused style still gains a SpanAttributes range ending at 4, but it
        // is a new object rather than the given style.
        assertTrue(added.item is SpanAttributes && added.item !== style && added.end == 4)
        // A link with no styles, one with empty styles, and a non-link item each come back alone.
        for (plain in listOf(AnnotatedRange(TextLink(null), 0, 1), AnnotatedRange(TextLink(TextLink.Styles()), 0, 1), AnnotatedRange("x", 0, 1)))
            assertEquals(listOf(plain), f(3, plain))

        // Cases 6, 7 and 8 read image, video and audio rows; null cells stay null, while
        // orientation 90 and favorite values 1 and 0 are carried over.
        assertEquals(ImageAsset(7, "a", null, 9, 640, null, 90, "/a", null), f(6, cursor(*media, "orientation" to 90, "is_favorite" to null)))
        assertEquals(VideoAsset(7, "a", null, 9, 640, null, null, 3000, "/a", 1), f(7, cursor(*media, "orientation" to null, "is_favorite" to 1)))
        assertEquals(AudioAsset(7, "a", null, 9, 3000, "/a", 0), f(8, cursor(*media, "is_favorite" to 0)))
        // The clause is the column name followed by DESC for descending or ASC for ascending.
        assertEquals("date_added DESC", f(19, SortDescriptor("date_added", false)))
        assertEquals("_id ASC", f(20, SortDescriptor("_id", true)))

        // As the NaN cases show, the high half becomes x and the low half becomes y, and case 22
        // packs the vector back into the same bits.
        val packed = PackedOffset(0x3f800000_bf800000L)
        assertEquals(Vector2(1f, -1f), f(21, packed))
        assertEquals(packed, f(22, Vector2(1f, -1f)))
        for (nan in listOf(0x7fc00000_7fc00000L, -0x3fffff_80400000L))
            assertEquals(Vector2(Float.NaN, Float.NaN), f(21, PackedOffset(nan)))
        // Only the NaN half turns into NaN; the other half keeps its value.
        assertEquals(Vector2(Float.NaN, 2f), f(21, PackedOffset(0x7fc00000_40000000L)))

        // With 300 in the high half and 20 in the low, case 23 records only a width of 300 and an
        // offset of 0.
        val recorder = LineRecorder((300L shl 32) or 20L)
        f(23, recorder)
        assertEquals(mapOf("width" to 300, "offset" to 0f), recorder.lines)

        // Each case sets exactly one semantics entry and returns Unit; cases 24 and 25 both set
        // mode 0, and case 26 sets mode 1.
        for ((case, want) in listOf(4 to ("marker" to Unit), 24 to ("mode" to 0), 25 to ("mode" to 0), 26 to ("mode" to 1))) {
            val receiver = SemanticsReceiver()
            assertEquals(Unit, f(case, receiver))
            assertEquals(mapOf(want), receiver.values)
        }
        val receiver = SemanticsReceiver()
        f(28, receiver)
        val range = receiver.values["axisRange"] as AxisRange
        // The axis range set by case 28 has value and maximum both 0 and is not reversed.
        assertEquals(listOf(0f, 0f, false), listOf(range.value(), range.maxValue(), range.reverse))
        // These case numbers take a receiver and return Unit without failing.
        for (case in listOf(27, 29, -1)) assertEquals(Unit, f(case, SemanticsReceiver()))

        // Cases 9 and 16 give "?" for "a", while case 10 puts the text in parentheses.
        assertEquals("?", f(9, "a"))
        assertEquals("(a)", f(10, "a"))
        assertEquals("?", f(16, "a"))
        assertEquals(Point.fromLngLat(1.0, 2.0).toJson(), f(11, Point.fromLngLat(1.0, 2.0)))
        val slot = MutableValue("x")
        // Case 12 clears the slot to null.
        f(12, slot)
        assertNull(slot.value)
        // Case 15 answers true for null and false for an empty Bounds.
        assertEquals(true, f(15, null))
        assertEquals(false, f(15, geometry.Bounds()))
        // The bundle comes back as a map from its keys to its values.
        assertEquals(mapOf("k" to 1), f(17, Bundle().apply { putInt("k", 1) }))
        for ((case, arg) in listOf(13 to listOf(1), 14 to units.LayoutMetrics(), 18 to arrayOf(1))) assertEquals(Unit, f(case, arg))
    }

    @Test
    fun processTextActivitiesThisAppMayUse() {
        val app = RuntimeEnvironment.getApplication()
        val pm = shadowOf(app.packageManager)
        for ((pkg, exported, permission) in listOf(Triple(app.packageName, false, "p.DENIED"), Triple("b.open", true, null),
            Triple("c.granted", true, "p.GRANTED"), Triple("d.denied", true, "p.DENIED"), Triple("e.hidden", false, null))) {
            val name = ComponentName(pkg, "$pkg.Edit")
            pm.addActivityIfNotPresent(name).apply { this.exported = exported; this.permission = permission }
            pm.addIntentFilterForActivity(name, IntentFilter(Intent.ACTION_PROCESS_TEXT).apply { addDataType("text/plain") })
        }
        shadowOf(app).grantPermissions("p.GRANTED")
        // Kept are the app's own activity, although it is unexported and needs a denied
        // permission, an exported one with no permission, and an exported one whose permission was
        // granted; an exported one with a denied permission and another app's unexported one are
        // dropped.
        val kept = (f(5, app) as List<*>).map { (it as ResolveInfo).activityInfo.packageName }
        assertEquals(setOf(app.packageName, "b.open", "c.granted"), kept.toSet())
    }

    @Test
    fun errorPathsAndOlderSdks() {
        // Each wrong argument type fails at a cast with ClassCastException.
        for ((case, arg) in listOf(0 to "x", 2 to listOf(true, 1f), 6 to "x", 19 to "x", 21 to 1L, 23 to 1, 28 to "x", 30 to 1))
            assertThrows(ClassCastException::class.java) { f(case, arg) }
        assertThrows(IndexOutOfBoundsException::class.java) { f(2, listOf(1f)) }
        // An orientation of 1 is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { f(6, cursor(*media, "orientation" to 1)) }
        // Without the duration and _data columns, case 8 throws IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { f(8, cursor(*media.copyOfRange(0, 6))) }
        try {
            // On SDK 28 favorite comes back null for video and image rows, and the finally block
            // resets SDK_INT so later tests do not run with the lowered value.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 28)
            assertEquals(VideoAsset(7, "a", null, 9, 640, null, null, 3000, "/a", null), f(7, cursor(*media)))
            assertEquals(null, (f(6, cursor(*media, "orientation" to 3)) as ImageAsset).favorite)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
    }
}
