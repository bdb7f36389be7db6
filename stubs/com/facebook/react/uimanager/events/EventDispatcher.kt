// Stand-in for React Native's EventDispatcher: sends native events to JavaScript.
package com.facebook.react.uimanager.events

fun interface EventDispatcher {
    fun a(event: Any)
}
