// Stand-in for React Native's AppearanceModule; b reads its color scheme.
package com.facebook.react.modules.appearance

class AppearanceModule(val colorScheme: String = "light") {
    companion object {
        @JvmStatic
        fun b(module: AppearanceModule): Any? = module.colorScheme
    }
}
