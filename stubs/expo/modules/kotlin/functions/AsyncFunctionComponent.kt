// Stand-in for Expo's AsyncFunctionComponent: an async module function and its queue.
package expo.modules.kotlin.functions

import android.os.Handler
import android.os.Looper
import com.facebook.react.bridge.Promise
import expo.modules.kotlin.Queues

class AsyncFunctionComponent(private val body: () -> Any?) {
    /** Null runs the call on the caller's thread. */
    var queue: Queues? = null
        private set

    fun runOnQueue(queue: Queues) = apply { this.queue = queue }

    fun call(promise: Promise) {
        // a Unit result reaches JavaScript as null
        val run = Runnable { promise.resolve(body().takeUnless { it == Unit }) }
        if (queue == Queues.MAIN) Handler(Looper.getMainLooper()).post(run) else run.run()
    }
}
