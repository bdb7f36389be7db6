package screens

import activity.OnBackPressedCallback

/** A back press dismisses the fragment's screen, which starts closing. */
class BackCallback(private val fragment: ScreenStackFragment, private val screen: Screen) : OnBackPressedCallback() {
    override fun handleOnBackPressed() {
        fragment.wasDismissed = true
        screen.isClosing = true
    }
}
