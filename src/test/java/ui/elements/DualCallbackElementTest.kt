/*
 * Checks that a DualCallbackElement's node carries its two callbacks and that two elements are
 * equal only when both callbacks are the same function objects.
 */
package ui.elements

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class DualCallbackElementTest {
    private val enter: (Any?) -> Any? = { it }
    private val exit: (Any?) -> Any? = { null }

    @Test
    fun createsUpdatesAndComparesByIdentity() {
        val node = DualCallbackElement(enter, exit).a() as CallbackNode
        assertSame(enter, node.onEnter)
        assertSame(exit, node.onExit)

        DualCallbackElement(exit, null).b(node)
        assertSame(exit, node.onEnter)
        assertNull(node.onExit)

        assertEquals(DualCallbackElement(enter, exit), DualCallbackElement(enter, exit))
        assertEquals(DualCallbackElement(enter, null).hashCode(), DualCallbackElement(enter, null).hashCode())
        // A new lambda that behaves like exit is still a different object, so the two elements
        // differ.
        assertNotEquals(DualCallbackElement(enter, exit), DualCallbackElement(enter) { null })
        assertNotEquals(DualCallbackElement(enter, exit), DualCallbackElement(exit, enter))
    }
}
