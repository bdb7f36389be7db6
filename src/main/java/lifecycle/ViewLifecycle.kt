package lifecycle

import emitters.EventEmitter

/** The lifecycle of a fragment's view: it ends when the view is destroyed. */
class ViewLifecycle {
    private val onEnd = ArrayList<() -> Unit>()

    fun whenEnded(action: () -> Unit) {
        onEnd += action
    }

    fun end() {
        onEnd.forEach { it() }
        onEnd.clear()
    }
}

/** Binds [emitter] to [lifecycle] until that ends. */
class ViewLifecycleBinder(lifecycle: ViewLifecycle, emitter: EventEmitter) {
    init {
        emitter.lifecycle = lifecycle
        lifecycle.whenEnded { if (emitter.lifecycle === lifecycle) emitter.lifecycle = null }
    }
}
