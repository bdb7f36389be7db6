package na

import expo.modules.kotlin.ModulesProvider
import expo.profileautofill.CheckoGoProfileAutofillModule

/** The app's generated Expo modules provider. */
class c_2 : ModulesProvider {
    override fun getModulesList() = listOf(CheckoGoProfileAutofillModule::class.java)
}
