package compat

import android.app.ActivityOptions

object OptionsHelper {
    /** From SDK 34 a sent intent may start an activity from the background only when allowed. */
    fun configure(options: ActivityOptions): ActivityOptions =
        options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
}
