// Stand-in for React Native's ReactContext: the Android context of a React instance.
package com.facebook.react.bridge

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

open class ReactContext(base: Context) : ContextWrapper(base) {
    /** Set on the app's React context; a surface's context over it reads that one's. */
    var currentActivity: Activity? = null
        get() = field ?: (baseContext as? ReactContext)?.currentActivity
}
