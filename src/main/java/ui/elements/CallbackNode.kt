package ui.elements

import E0.r_2

/** The node of a DualCallbackElement: holds its enter and exit callbacks. */
class CallbackNode : r_2() {
    var onEnter: ((Any?) -> Any?)? = null
    var onExit: ((Any?) -> Any?)? = null
}
