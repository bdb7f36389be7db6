package activity

import android.app.Activity

/** An activity whose back presses go through its own dispatcher. */
open class BackHandlingActivity : Activity() {
    private val dispatcher = OnBackPressedDispatcher()

    fun backDispatcher(): OnBackPressedDispatcher? = dispatcher
}
