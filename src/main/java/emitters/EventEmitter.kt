package emitters

import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.events.EventDispatcher
import lifecycle.ViewLifecycle

/** Sends a native view's events to JavaScript. */
class EventEmitter(
    @JvmField val reactContext: ReactContext,
    @JvmField val eventDispatcher: EventDispatcher,
    @JvmField val viewId: Int,
) {
    /** The view lifecycle this emitter is bound to; null once it has ended. */
    var lifecycle: ViewLifecycle? = null
}
