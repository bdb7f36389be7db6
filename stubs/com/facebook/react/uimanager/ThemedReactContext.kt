// Stand-in for React Native's ThemedReactContext: the context of the views of one surface.
package com.facebook.react.uimanager

import android.content.Context
import com.facebook.react.bridge.ReactContext

class ThemedReactContext(base: Context, @JvmField val surfaceId: Int) : ReactContext(base)
