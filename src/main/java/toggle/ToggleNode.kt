/*
 * Holds a checked flag and a callback taking a Boolean, both fixed at construction.
 */
package toggle

class ToggleNode(val checked: Boolean, val onToggle: (Boolean) -> Unit)
