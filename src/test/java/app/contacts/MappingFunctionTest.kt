/*
 * Tests MappingFunction, which picks a mapping by an integer kind and applies it to one argument.
 * The first test traces one example per kind through Robolectric system state, the main looper,
 * cursors and files. The second test covers kinds outside the table and arguments of the wrong
 * shape.
 */
package app.contacts

import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import expo.modules.kotlin.views.ExpoComposeView
import expo.modules.ui.SlotView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import q1.g_2
import v1.y_2
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MappingFunctionTest {
    /**
     * Builds a fresh mapping for the kind on each call and applies it at once.
     */
    private fun f(kind: Int, arg: Any?) = MappingFunction(kind)(arg)

    @Test
    fun kindsGiveTheirResults() {
        val app = RuntimeEnvironment.getApplication()
        val locals = o0.r_2(mapOf(AndroidCompositionLocals_androidKt.b to app))
        // Kind 18's result switches with the leanback system feature reported by the package
        // manager.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        assertSame(E.w_2.b, f(18, locals))
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, false)
        assertSame(E.t_2.c, f(18, locals))

        var ran = 0
        // Kind 26 posts the Runnable and returns Unit; it runs only when the main looper is idled.
        assertEquals(Unit, f(26, Runnable { ran++ }))
        assertEquals(0, ran)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ran)

        val rows = MatrixCursor(arrayOf("name", "_id")).apply { addRow(arrayOf<Any>("a", 42)); moveToFirst() }
        // Kinds 0 and 2 read the _id column of the current row as a string, found by name even
        // though it is the second column.
        for (kind in listOf(0, 2)) assertEquals("42", f(kind, rows))

        val file = File.createTempFile("mapping", ".txt").apply { writeText("hello"); deleteOnExit() }
        // Kind 4 gives the file length, 5 for "hello"; kind 3 gives true for the file path and
        // false for its directory.
        assertEquals(listOf(5L, true, false), listOf(f(4, Db.f_2(file.path)), f(3, Db.f_2(file.path)), f(3, Db.f_2(file.parent!!))))
        assertEquals(Uri.fromFile(file), (f(12, file) as Db.d_2).uri)
        assertEquals(5f, f(14, 10f))

        val seen = ArrayList<Any?>()
        // Kind 9 passes the value to each listener in C0.r_2.i; the first records that the
        // C0.r_2.c lock was held during its call.
        C0.r_2.i = listOf<(Any?) -> Any?>({ seen += it to Thread.holdsLock(C0.r_2.c) }, { seen += it })
        f(9, "v")
        assertEquals(listOf("v" to true, "v"), seen)

        // Kind 6 rebuilds a text value from the saved list ["hi", 3L] and keeps the policy; a null
        // list gives a null value.
        val restored = f(6, C0.t_2(listOf("hi", 3L), "policy")) as o0.i0_2
        assertEquals(listOf(g_2("hi"), 3L, "policy"), (restored.value as y_2).let { listOf(it.text, it.selection, restored.a()) })
        assertEquals(null, (f(6, C0.t_2(null, "policy")) as o0.i0_2).value)

        val map = mapOf(1 to 2)
        assertSame(map, (f(7, map) as B0.h_2).map)
        assertSame(map, f(8, map))
        val ac = Ac.f_2()
        assertEquals(ac.toString(), f(5, ac))
        assertEquals(listOf(true, false, false), listOf(C9.g_2("h", false), C9.g_2("h", true), C9.g_2(null, false)).map { f(11, it) })
        assertEquals(listOf(true, false), listOf(ExpoComposeView(app), SlotView(app, "s")).map { f(13, it) })
        assertEquals(listOf(true, false, true), listOf(null, Z0.B_2(2), Z0.B_2(3)).map { f(21, it) })
        assertEquals(listOf(true, false), listOf(H9.p_2.INACTIVE, null).map { f(25, H9.G_2(it)) })
        assertEquals("b", f(23, H9.H_2("b")))
        val q = H9.Q_2()
        assertSame(q, f(24, q))
        assertEquals("?", f(1, "s"))
        assertEquals(Float.NaN, f(16, 1))
        // These kinds return true for the given arguments.
        for ((kind, arg) in listOf(15 to null, 20 to Z0.B_2(2), 17 to null)) assertEquals(true, f(kind, arg))
        // These kinds return Unit for the given arguments.
        for ((kind, arg) in listOf(10 to C0.o_2(), 19 to K0.b_2(), 22 to 1f)) assertEquals(Unit, f(kind, arg))
    }

    @Test
    fun errorPaths() {
        // Kinds outside the table throw with the argument in the message.
        for (kind in listOf(27, 28, -1))
            assertEquals("Unexpected value: x", assertThrows(IllegalArgumentException::class.java) { f(kind, "x") }.message)
        // A cursor without an _id column is rejected instead of read.
        assertThrows(IllegalArgumentException::class.java) { f(0, MatrixCursor(arrayOf("id"))) }
        assertThrows(IllegalArgumentException::class.java) { f(6, object : o0.Z_2 { override val value = 1; override fun a() = null }) }
        // An argument of the wrong type fails its cast.
        for ((kind, arg) in listOf(0 to "x", 3 to File("x"), 6 to "x", 14 to 1, 18 to "x", 26 to "x"))
            assertThrows(ClassCastException::class.java) { f(kind, arg) }
    }
}
