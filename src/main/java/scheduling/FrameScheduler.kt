package scheduling

import app.tasks.FrameCallbackLoop
import kotlin.coroutines.CoroutineContext

object FrameScheduler {
    /** The coroutine context that runs on [loop]'s thread with [clock] as its frame clock. */
    @JvmStatic
    fun combine(loop: FrameCallbackLoop, clock: FrameCallbackLoop.FrameClock): CoroutineContext = loop + clock
}
