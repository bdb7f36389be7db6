// Stand-in for React Native's UI manager helper: the surface id of a context, -1 if it has none.
package com.facebook.react.uimanager

import com.facebook.react.bridge.ReactContext

object O_2 {
    @JvmStatic
    fun h(context: ReactContext) = (context as? ThemedReactContext)?.surfaceId ?: -1
}
