/*
 * Finds an indication node's owner, which creates the render configs it draws with.
 */
package nodes

import material.IndicationNode

object NodeLookup {
    fun ownerOf(node: IndicationNode): Owner = node.owner

    fun interface Owner {
        fun newRenderConfig(): Any
    }
}
