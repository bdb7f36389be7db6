package functions

import kotlinx.coroutines.CoroutineScope

/** A module's suspend function: its [name], the types of its arguments and its [body]. */
class SuspendFunction(val name: String, val argTypes: List<Class<*>>, val body: suspend (CoroutineScope, Array<out Any?>) -> Any?)
