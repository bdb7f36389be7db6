// Stand-in for React Native's ModuleSpec: a lazily provided native module or view manager.
package com.facebook.react.bridge

class ModuleSpec(val provider: Any) {
    companion object {
        @JvmStatic
        fun viewManagerSpec(provider: Any) = ModuleSpec(provider)
    }
}
