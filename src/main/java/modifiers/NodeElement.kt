package modifiers

/** A node that provides [value] while [attached]. */
open class NodeElement(val value: Any?) {
    var attached = false
}
