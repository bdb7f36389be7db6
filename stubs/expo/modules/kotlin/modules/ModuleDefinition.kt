// Stand-in for Expo's module definition DSL: records the module's JavaScript name and functions.
package expo.modules.kotlin.modules

import com.facebook.react.bridge.Promise
import expo.modules.kotlin.functions.AsyncFunctionComponent

class ModuleDefinitionData(val name: String, val functions: Map<String, AsyncFunctionComponent>) {
    /** Calls the function [name] as JavaScript would, settling [promise] on the function's queue. */
    fun call(name: String, promise: Promise) = functions.getValue(name).call(promise)
}

class ModuleDefinitionBuilder {
    private var name = ""
    private val functions = LinkedHashMap<String, AsyncFunctionComponent>()

    fun Name(name: String) {
        this.name = name
    }

    fun AsyncFunction(name: String, body: () -> Any?) = AsyncFunctionComponent(body).also { functions[name] = it }

    fun build() = ModuleDefinitionData(name, functions)
}

fun ModuleDefinition(block: ModuleDefinitionBuilder.() -> Unit) = ModuleDefinitionBuilder().apply(block).build()
