package handlers

import android.os.Handler
import android.os.Looper

object HandlerFactory {
    /** A Handler that runs its messages on [looper]. */
    @JvmStatic
    fun create(looper: Looper): Handler = Handler(looper)
}
