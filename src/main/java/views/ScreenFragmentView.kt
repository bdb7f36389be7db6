package views

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import configuration.ConfigurationObserver
import screens.Screen

/** A screen fragment's view: [screen] inside [container], on white unless [transparent]. */
class ScreenFragmentView(context: Context, @JvmField val screen: Screen, transparent: Boolean) : FrameLayout(context) {
    @JvmField val container = FrameLayout(context)
    @JvmField var configurationObserver: ConfigurationObserver? = null

    /** A stack view waiting to be shown in this view. */
    @JvmField var pendingStackView: View? = null

    init {
        if (!transparent) setBackgroundColor(Color.WHITE)
        container.addView(screen)
        addView(container)
    }

    /** The screen is about to leave: it gives up focus. */
    fun prepareForDetach() = screen.clearFocus()

    /** Stops whatever animation the screen still runs. */
    fun finishDetach() = screen.clearAnimation()

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        configurationObserver?.onConfigurationChanged(newConfig)
    }
}
