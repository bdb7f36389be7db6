/*
 * Stores an Int mode under SemanticsKeys.modeKey, replacing any mode set before.
 */
package semantics

object SemanticsSetters {
    fun setMode(receiver: SemanticsReceiver, mode: Int) = receiver.set(SemanticsKeys.modeKey, mode)
}
