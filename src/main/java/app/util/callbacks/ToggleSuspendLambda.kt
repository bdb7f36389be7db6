/*
 * toggleState ends a pending press. If state holds a PressStart, it emits a PressRelease or
 * PressCancel wrapping it to source when present, then clears state. A null state does nothing.
 * toggleAnimated animates to 1 or 0, then calls onFinished.
 */
package app.util.callbacks

import animation.AnimatedValue
import animation.AnimationConfig
import interaction.InteractionEmitter
import interaction.PressCancel
import interaction.PressRelease
import interaction.PressStart
import runtime.MutableValue

suspend fun toggleState(state: MutableValue, released: Boolean, source: InteractionEmitter?) {
    (state.value as PressStart?)?.let {
        (if (released) PressRelease(it) else PressCancel(it)).apply {
            source?.emit(this)
        }
        state.value = null
    }
}

suspend fun toggleAnimated(animatable: AnimatedValue, enabled: Boolean, spec: AnimationConfig, onFinished: () -> Unit) {
    animatable.animateTo((if (enabled) 1.0f else 0.0f), spec)
    onFinished.invoke()
}
