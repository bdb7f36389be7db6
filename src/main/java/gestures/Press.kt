package gestures

import geometry.PackedOffset
import interaction.InteractionEmitter
import interaction.PressStart
import runtime.MutableValue

/** A press being tracked by a gesture detector. */
interface PressScope {
    /** Suspends until the press ends: true when released, false when cancelled. */
    suspend fun awaitRelease(): Boolean
}

/** Emits a press at [offset] and holds it in [state] until it ends. */
suspend fun startPress(state: MutableValue, offset: PackedOffset, source: InteractionEmitter) {
    val press = PressStart(offset)
    source.emit(press)
    state.value = press
}
