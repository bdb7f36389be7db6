// Stand-in for Expo's Module: a native module described by its definition.
package expo.modules.kotlin.modules

abstract class Module {
    abstract fun definition(): ModuleDefinitionData
}
