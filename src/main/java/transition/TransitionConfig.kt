package transition

import android.transition.Slide

/** A screen transition sliding from the edge given as an android.view.Gravity (3 left, 5 right). */
class TransitionConfig(edge: Int) : Slide(edge)
