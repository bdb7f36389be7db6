/*
 * Holds optional enter and exit callbacks and copies them onto a CallbackNode, either a new one
 * from a() or an existing one passed to b(); elements are equal only when both callback references
 * are identical.
 */
package ui.elements

import E0.r_2
import f1.Y_2

internal class DualCallbackElement(
    val onEnter: ((Any?) -> Any?)?,
    val onExit: ((Any?) -> Any?)?,
) : Y_2() {

    override fun a(): r_2 = CallbackNode().also {
        it.onEnter = onEnter
        it.onExit = onExit
    }

    override fun b(node: r_2) {
        // The cast throws ClassCastException for any other node type.
        node as CallbackNode
        node.onEnter = onEnter
        node.onExit = onExit
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DualCallbackElement) return false

        // Callbacks are compared by identity
        if (onEnter !== other.onEnter) return false
        if (onExit !== other.onExit) return false

        return true
    }

    override fun hashCode(): Int {
        // A null callback hashes to 0 through Kotlin's nullable hashCode extension.
        var result = onEnter.hashCode()
        result = 31 * result + onExit.hashCode()
        return result
    }
}
