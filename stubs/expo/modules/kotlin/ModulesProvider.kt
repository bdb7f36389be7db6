// Stand-in for Expo's ModulesProvider: the generated list of the app's Expo modules.
package expo.modules.kotlin

import expo.modules.kotlin.modules.Module

interface ModulesProvider {
    fun getModulesList(): List<Class<out Module>>
}
