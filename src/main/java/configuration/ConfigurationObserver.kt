package configuration

import android.content.res.Configuration

/** Told when a view's configuration changes. */
interface ConfigurationObserver {
    fun onConfigurationChanged(config: Configuration)
}

/** Passes configuration changes on to a listener, until it is set to null. */
class ConfigurationObserverImpl(var configurationObserver: ((Configuration) -> Unit)?) : ConfigurationObserver {
    override fun onConfigurationChanged(config: Configuration) {
        configurationObserver?.invoke(config)
    }
}
