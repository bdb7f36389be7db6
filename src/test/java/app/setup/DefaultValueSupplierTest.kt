/*
 * Checks DefaultValueSupplier by variant number: random ids and version-4 UUIDs change between
 * calls, some variants build a new object on each call, others return fixed defaults, and variant
 * 1 throws.
 */
package app.setup

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.UUID

class DefaultValueSupplierTest {
    private fun supply(variant: Int) = DefaultValueSupplier(variant).invoke()

    @Test
    fun randomIdsAndUuidsAreFresh() {
        val ids = List(200) { supply(5) as Int }
        // All 200 ids must be at least 65536, and fewer than ten may repeat, so a constant or
        // low-range generator fails.
        assertTrue(ids.all { it >= 65536 } && ids.toSet().size > 190)
        assertNotSame(supply(27) as UUID, supply(27))
        assertEquals(4, (supply(27) as UUID).version())
    }

    @Test
    fun holdersAndDefaults() {
        assertThrows(IllegalStateException::class.java) { supply(1) }
        // Two calls giving different instances show that these variants create a new object on
        // each invoke.
        for (variant in listOf(11, 13, 16, 17)) assertNotSame(supply(variant), supply(variant))
        assertEquals(listOf(null, true, 0f, false, false), listOf(3, 10, 12, 25, 29).map(::supply))
        assertEquals(-Float.MAX_VALUE, (supply(22) as i0.j3_2).a)
        assertEquals(48f, (supply(24) as C1.f_2).n)
    }
}
