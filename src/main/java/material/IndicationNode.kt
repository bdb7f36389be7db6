package material

import nodes.NodeLookup

/** Draws an indication with a render config that its owner creates. */
class IndicationNode(val owner: NodeLookup.Owner) {
    var drawConfig: Any? = null
}
