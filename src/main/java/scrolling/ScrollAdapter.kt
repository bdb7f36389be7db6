/*
 * Pairs a ScrollPosition with a Float offset, both read-only after construction.
 */
package scrolling

import gestures.ScrollPosition

class ScrollAdapter(val position: ScrollPosition, val offset: Float)
