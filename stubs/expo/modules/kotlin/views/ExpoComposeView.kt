// Stand-in for Expo's Compose-backed view: a plain view group.
package expo.modules.kotlin.views

import android.content.Context
import android.widget.FrameLayout

open class ExpoComposeView(context: Context) : FrameLayout(context) {
    companion object {
        @JvmStatic
        fun d(view: ExpoComposeView): Any? = view.childCount

        @JvmStatic
        fun b(host: Any?): Any? = host
    }
}
