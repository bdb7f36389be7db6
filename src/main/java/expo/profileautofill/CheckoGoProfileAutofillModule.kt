/*
 * Registers an Expo module named CheckoGoProfileAutofill whose one async function, cancelSession,
 * is dispatched on the main queue.
 */
package expo.profileautofill

import expo.modules.kotlin.Queues
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

class CheckoGoProfileAutofillModule : Module() {
    override fun definition() = ModuleDefinition {
        Name("CheckoGoProfileAutofill")

        AsyncFunction("cancelSession") {
        }.runOnQueue(Queues.MAIN)
    }
}
