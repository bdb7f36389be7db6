// Stand-in for an obfuscated helper: the child slot of an Expo view with the given name.
package com.facebook.imagepipeline.nativecode

import expo.modules.kotlin.views.ExpoComposeView
import expo.modules.ui.SlotView

object b_2 {
    @JvmStatic
    fun v(view: ExpoComposeView, name: String): Any? =
        (0 until view.childCount).map(view::getChildAt).firstOrNull { it is SlotView && it.slotName == name }
}
