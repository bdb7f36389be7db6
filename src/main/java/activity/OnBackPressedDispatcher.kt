package activity

/** Hands each back press to the most recently added callback still registered. */
class OnBackPressedDispatcher {
    internal val callbacks = ArrayList<OnBackPressedCallback>()

    fun addCallback(callback: OnBackPressedCallback) {
        callbacks += callback
        callback.dispatcher = this
    }

    /** Returns whether a callback took the press. */
    fun handleBack(): Boolean {
        val callback = callbacks.lastOrNull() ?: return false
        callback.handleOnBackPressed()
        return true
    }
}

abstract class OnBackPressedCallback {
    internal var dispatcher: OnBackPressedDispatcher? = null

    abstract fun handleOnBackPressed()

    /** Unregisters this callback, so back presses no longer reach it. */
    fun remove() {
        dispatcher?.callbacks?.remove(this)
        dispatcher = null
    }
}

fun interface OnBackPressedDispatcherOwner {
    fun getOnBackPressedDispatcher(): OnBackPressedDispatcher
}
