// Stand-in for Expo notifications' utilities: a Bundle read into a map.
package expo.modules.notifications

import android.os.Bundle

object UtilsKt {
    @JvmStatic
    fun a(bundle: Bundle): Any? = bundle.keySet().associateWith { @Suppress("DEPRECATION") bundle.get(it) }
}
