package app.util.callbacks

import gestures.LayoutOrientation

/** A scroller's saved position: its axis and how far along it. */
data class ScrollerPosition(val orientation: LayoutOrientation, val offset: Float)
