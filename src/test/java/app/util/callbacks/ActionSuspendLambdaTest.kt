/*
 * Checks invokeWithOffset, which carries one press from start to finish. A fake press scope yields
 * once and then records the shared state while the press is held, which shows that a PressStart at
 * the given offset is stored before awaitRelease returns. Afterwards the emitted log must hold
 * that start first and then a release when awaitRelease returned true or a cancel when it returned
 * false, both pointing to the same start, and the state must be cleared.
 */
package app.util.callbacks

import geometry.PackedOffset
import gestures.PressScope
import interaction.Interaction
import interaction.InteractionEmitter
import interaction.PressCancel
import interaction.PressRelease
import interaction.PressStart
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import runtime.MutableValue

class ActionSuspendLambdaTest {
    @Test
    fun invokeWithOffsetStartsThenEndsThePress() {
        for (released in listOf(true, false)) {
            val log = mutableListOf<Interaction>()
            val state = MutableValue()
            var held: Any? = null
            runBlocking {
                invokeWithOffset(
                    object : PressScope {
                        override suspend fun awaitRelease(): Boolean {
                            // Yielding lets any other coroutine in runBlocking run before the held
                            // state is read.
                            yield()
                            held = state.value
                            return released
                        }
                    },
                    PackedOffset(42L),
                    state,
                    object : InteractionEmitter {
                        override suspend fun emit(interaction: Interaction) {
                            log += interaction
                        }
                    },
                )
            }
            val press = held as PressStart
            assertEquals(PackedOffset(42L), press.offset)
            // Exactly two emissions are allowed, so a repeated start or an extra end fails.
            assertEquals(2, log.size)
            assertSame(press, log[0])
            assertSame(press, if (released) (log[1] as PressRelease).press else (log[1] as PressCancel).press)
            assertNull(state.value)
        }
    }
}
