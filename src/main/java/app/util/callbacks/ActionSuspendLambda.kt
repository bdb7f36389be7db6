/*
 * Runs a press gesture. It launches startPress in a child coroutine, suspends until pressScope
 * reports release, then launches toggleState with that result to emit a release or cancel.
 */
package app.util.callbacks

import geometry.PackedOffset
import gestures.PressScope
import gestures.startPress
import interaction.InteractionEmitter
import runtime.MutableValue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.invokeWithOffset(pressScope: PressScope, offset: PackedOffset, state: MutableValue, source: InteractionEmitter) {
    launch {
        startPress(state, offset, source)
    }
    val released = pressScope.awaitRelease()
    launch {
        toggleState(state, released, source)
    }
}
