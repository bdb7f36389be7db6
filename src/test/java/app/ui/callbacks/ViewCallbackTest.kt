/*
 * Drives ViewCallback by case number under Robolectric. Cases turn a byte into two hex digits,
 * test whether a view is the compose view or pick a named SlotView child out of it, restore a text
 * state from a saved list, take the year from epoch milliseconds in the default zone, convert
 * float values, and act on their argument by side effect. The error test shows that a wrong
 * argument type surfaces as ClassCastException and a malformed saved list as NullPointerException
 * or IndexOutOfBoundsException.
 */
package app.ui.callbacks

import expo.modules.kotlin.views.ExpoComposeView
import expo.modules.ui.SlotView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import q1.g_2
import v1.y_2
import x.l
import x.m_2
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class ViewCallbackTest {
    private fun f(caseIndex: Int, arg: Any?) = ViewCallback(caseIndex)(arg)

    @Test
    fun casesGiveTheirResults() {
        // Four cases share the hex conversion: 10 gives "0a" with its leading zero, -1 gives "ff"
        // because the byte is read as unsigned 255, and 127 gives "7f".
        for (caseIndex in listOf(0, 1, 3, 4)) assertEquals(listOf("0a", "ff", "7f"), listOf<Byte>(10, -1, 127).map { f(caseIndex, it) })

        val context = RuntimeEnvironment.getApplication()
        val view = ExpoComposeView(context)
        val slots = listOf("placeholder", "leadingIcon", "floatingActionButton").associateWith { SlotView(context, it) }
        slots.values.forEach(view::addView)
        // Each of these cases answers true for the ExpoComposeView and false for a SlotView.
        for (caseIndex in listOf(5, 11, 12, 16, 17, 19, 21)) {
            assertEquals(true, f(caseIndex, view))
            assertEquals(false, f(caseIndex, slots.getValue("placeholder")))
        }
        // Each case returns the slot child with the given name, or null when the view holds no
        // such slot.
        for ((caseIndex, name) in listOf(9 to "placeholder", 20 to "placeholder", 10 to "leadingIcon", 13 to "floatingActionButton", 14 to "floatingActionButton")) {
            assertSame(slots[name], f(caseIndex, view))
            assertNull(f(caseIndex, ExpoComposeView(context)))
        }

        // The saved list holds the text first and the packed selection second; restoring gives
        // back the same text and selection with no composition.
        val restored = f(2, listOf("hi", (1L shl 32) or 2L)) as y_2
        assertEquals(listOf(g_2("hi"), (1L shl 32) or 2L, null), listOf(restored.text, restored.selection, restored.composition))

        val zone = TimeZone.getDefault()
        try {
            // The year depends on the default zone, so it is pinned to UTC and restored in
            // finally; -1 ms lands in 1969, one millisecond before the epoch.
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
            assertEquals(listOf(1970, 2024, 1969), listOf(0L, 1718000000000L, -1L).map { f(6, it) })
        } finally {
            TimeZone.setDefault(zone)
        }

        assertEquals(l(2.5f), f(24, 2.5f))
        // 16777217 cannot be held exactly in a Float, so converting the Int rounds it to
        // 16777216f.
        assertEquals(l(16777216f), f(25, 16777217))
        // Conversion truncates toward zero, as Float.toInt does: 2.9 gives 2, -2.9 gives -2, and
        // NaN gives 0.
        assertEquals(listOf(2, -2, 0), listOf(2.9f, -2.9f, Float.NaN).map { f(26, l(it)) })
        assertEquals(l(3f), f(27, C1.f_2(3f)))
        assertEquals(4f, (f(28, l(4f)) as C1.f_2).n)
        // Case 29 and the default branch reached by -1 unpack the same packed value into 1f and
        // -1f.
        for (caseIndex in listOf(29, -1)) assertEquals(m_2(1f, -1f), f(caseIndex, C1.g_2(0x3f800000_bf800000L)))

        val p = L0.P_2()
        // Case 15 works only through its argument, and the test sees the effect in the values
        // recorded on it.
        f(15, p)
        assertEquals(listOf(1), p.values)
        val c = n1.C_2()
        f(18, c)
        assertEquals(listOf(n1.y_2.a to true), c.calls)
        val u = wf.u_2()
        assertSame(u, f(22, u))
        // Case 22 hands back its argument only when it has the expected type and returns null for
        // any other type or for null.
        for (other in listOf(Qd.f_2(), null)) assertNull(f(22, other))
        // These cases act by side effect alone and return Unit, even when the argument is null.
        for ((caseIndex, arg) in listOf(7 to true, 8 to "s", 23 to x.i_2(), 23 to null)) assertEquals(Unit, f(caseIndex, arg))
    }

    @Test
    fun errorPaths() {
        // A wrong argument type fails at the cast instead of giving a null result.
        for ((caseIndex, arg) in listOf(2 to "hi", 5 to "v", 6 to 1, 9 to "v", 24 to 1, 26 to 1f, 28 to 1f, 30 to 1L))
            assertThrows(ClassCastException::class.java) { f(caseIndex, arg) }
        // A non-string text or a null selection makes restoring throw NullPointerException, and a
        // list with no selection entry throws IndexOutOfBoundsException.
        for (saved in listOf(listOf(false, 1L), listOf("hi", null))) assertThrows(NullPointerException::class.java) { f(2, saved) }
        assertThrows(IndexOutOfBoundsException::class.java) { f(2, listOf("hi")) }
    }
}
