/*
 * Checks call arguments against a suspend function's declared types, throwing coded errors, then
 * returns the same array.
 */
package functions

import context.ConversionContext
import errors.CodedError

/** Checks the JavaScript arguments against the function's argument types; they pass unchanged. */
object ArgumentConverter {
    fun convertArgs(function: SuspendFunction, args: Array<Any?>, context: ConversionContext): Array<out Any?> {
        val types = function.argTypes
        // Checked first so types[i] below stays in range.
        if (args.size != types.size) {
            throw CodedError("ERR_ARGUMENT_COUNT", "${function.name} takes ${types.size} arguments, got ${args.size}")
        }
        args.forEachIndexed { i, arg ->
            if (arg != null && !types[i].isInstance(arg)) {
                throw CodedError("ERR_ARGUMENT_TYPE", "Argument $i of ${function.name} is not a ${types[i].simpleName}")
            }
        }
        return args
    }
}
