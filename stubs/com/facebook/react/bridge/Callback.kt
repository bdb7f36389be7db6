// Stand-in for React Native's bridge Callback: a JavaScript callback.
package com.facebook.react.bridge

interface Callback {
    fun invoke(vararg args: Any?)
}
