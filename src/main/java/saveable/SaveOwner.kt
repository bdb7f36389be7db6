package saveable

import android.os.Bundle

/** Owner of state that [callback] writes into a saved-state bundle. */
class SaveOwner(var callback: Callback? = null) {
    fun interface Callback {
        fun writeTo(bundle: Bundle)
    }
}
