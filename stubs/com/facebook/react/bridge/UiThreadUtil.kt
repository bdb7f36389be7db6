// Stand-in for React Native's UiThreadUtil; a() gives the UI thread's Looper.
package com.facebook.react.bridge

import android.os.Looper

object UiThreadUtil {
    @JvmStatic
    fun a(): Any? = Looper.getMainLooper()
}
