/*
 * A NodeElement subclass that hands its value straight to NodeElement.
 */
package focus

import modifiers.NodeElement

class TrackedNode(value: Any?) : NodeElement(value)
