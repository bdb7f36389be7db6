// Stand-in for React Native's ReactHostImpl: keeps what the host is built from, and its listeners in r.
package com.facebook.react.runtime

import android.content.Context
import com.facebook.react.ReactHost
import com.facebook.react.fabric.ComponentFactory
import java.util.concurrent.CopyOnWriteArrayList

class ReactHostImpl(val context: Context, val delegate: Any, val componentFactory: ComponentFactory) : ReactHost {
    @JvmField
    val r = CopyOnWriteArrayList<Any>()
}
