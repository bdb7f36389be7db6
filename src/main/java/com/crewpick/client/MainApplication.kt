package com.crewpick.client

import android.app.Application
import app.host.DispatchingSupplier
import app.setup.DefaultValueSupplier
import com.facebook.react.ReactHost
import expo.modules.kotlin.ModulesProvider

class MainApplication : Application() {
    /** Built on first use, then the same host. */
    val reactHost: ReactHost
        get() = DispatchingSupplier(28, this).invoke() as ReactHost

    /** The app's Expo modules, or null when the generated provider can't be made. */
    val modulesProvider: ModulesProvider?
        get() = DefaultValueSupplier(0).invoke() as ModulesProvider?
}
