/*
 * Checks toggleState and toggleAnimated. toggleState takes the PressStart held in the state, emits
 * one release or one cancel for it and clears the state, so a second call emits nothing, and with
 * a null emitter it still clears. toggleAnimated moves the value to 1 when enabled or 0 when not
 * and then runs the finish block, which must already see the target.
 */
package app.util.callbacks

import animation.AnimatedValue
import animation.AnimationConfig
import geometry.PackedOffset
import interaction.Interaction
import interaction.InteractionEmitter
import interaction.PressCancel
import interaction.PressRelease
import interaction.PressStart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import runtime.MutableValue

class ToggleSuspendLambdaTest {
    /**
     * Both loop rounds share the log and emitter, so each round clears the log first.
     */
    private val log = mutableListOf<Interaction>()
    private val emitter = object : InteractionEmitter {
        override suspend fun emit(interaction: Interaction) {
            log += interaction
        }
    }

    @Test
    fun toggleStateEndsAHeldPressOnce() = runBlocking {
        for (released in listOf(true, false)) {
            log.clear()
            val press = PressStart(PackedOffset(7L))
            val state = MutableValue(press)
            toggleState(state, released, emitter)
            // The repeated call must do nothing, because the first call cleared the state.
            toggleState(state, released, emitter)
            assertEquals(1, log.size)
            val end = log[0]
            assertSame(press, if (released) (end as PressRelease).press else (end as PressCancel).press)
            assertNull(state.value)
        }
        val state = MutableValue(PressStart(PackedOffset(0L)))
        toggleState(state, true, null)
        assertNull(state.value)
    }

    @Test
    fun toggleAnimatedFinishesAfterReachingTheTarget() = runBlocking {
        val value = AnimatedValue(0f)
        // The same AnimatedValue is reused, so the second round animates from 1 back down to 0.
        for ((enabled, target) in listOf(true to 1f, false to 0f)) {
            var seen = Float.NaN
            toggleAnimated(value, enabled, AnimationConfig(64)) { seen = value.value }
            assertEquals(target, seen)
        }
    }
}
