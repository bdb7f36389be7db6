package app.setup

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.UUID

class DefaultValueSupplierTest {
    private fun dvs(variant: Int) = DefaultValueSupplier(variant).invoke()

    @Test
    fun randomIdsAndUuidsAreFresh() {
        val ids = List(200) { dvs(5) as Int }
        assertTrue(ids.all { it >= 65536 } && ids.toSet().size > 190)
        assertNotSame(dvs(27) as UUID, dvs(27))
        assertEquals(4, (dvs(27) as UUID).version())
    }

    @Test
    fun holdersAndDefaults() {
        assertThrows(IllegalStateException::class.java) { dvs(1) }
        for (variant in listOf(11, 13, 16, 17)) assertNotSame(dvs(variant), dvs(variant))
        assertEquals(listOf(null, true, 0f, false, false), listOf(3, 10, 12, 25, 29).map(::dvs))
        assertEquals(-Float.MAX_VALUE, (dvs(22) as i0.j3_2).a)
        assertEquals(48f, (dvs(24) as C1.f_2).n)
    }
}
