/*
 * Returns the value property of a given node element, unchanged.
 */
package focus

import modifiers.NodeElement

object NodeResolver {
    fun resolve(node: NodeElement): Any? = node.value
}
