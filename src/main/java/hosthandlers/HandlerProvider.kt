package hosthandlers

import android.content.Context

/** A library's source of React host handlers. */
interface HandlerProvider {
    fun createReactNativeHostHandlers(context: Context): List<Any?>
}
