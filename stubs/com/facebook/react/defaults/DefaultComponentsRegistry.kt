// Stand-in for React Native's DefaultComponentsRegistry; the real register is native, so nothing happens here.
package com.facebook.react.defaults

import com.facebook.react.fabric.ComponentFactory

object DefaultComponentsRegistry {
    @JvmStatic
    fun register(componentFactory: ComponentFactory) {}
}
