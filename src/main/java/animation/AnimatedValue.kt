package animation

import kotlinx.coroutines.delay

/** A linear animation lasting [durationMillis]. */
class AnimationConfig(val durationMillis: Long)

/** A float that animates frame by frame. */
class AnimatedValue(var value: Float) {
    /** Moves the value to [target] over [config]'s duration; returns once it is there. */
    suspend fun animateTo(target: Float, config: AnimationConfig) {
        val from = value
        val frames = (config.durationMillis / FRAME_MILLIS).coerceAtLeast(1)
        for (i in 1..frames) {
            delay(FRAME_MILLIS)
            value = if (i == frames) target else from + (target - from) * i / frames
        }
    }

    private companion object {
        const val FRAME_MILLIS = 16L
    }
}
