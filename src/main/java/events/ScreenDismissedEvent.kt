package events

/** Tells JavaScript that a screen was dismissed natively. */
data class ScreenDismissedEvent(val surfaceId: Int, val viewId: Int, val isClosing: Boolean)
