package interaction

import geometry.PackedOffset

/** Something that happened to a component: a press and how it ended. */
sealed interface Interaction

class PressStart(val offset: PackedOffset) : Interaction

class PressRelease(val press: PressStart) : Interaction

class PressCancel(val press: PressStart) : Interaction

/** Where a component's interactions go. */
interface InteractionEmitter {
    suspend fun emit(interaction: Interaction)
}
