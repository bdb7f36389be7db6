package units

import android.content.Context
import android.util.TypedValue

/** Converts density-independent units to pixels on the context's display. */
class DensityInfo(private val context: Context) {
    fun toPixels(units: Int): Any =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, units.toFloat(), context.resources.displayMetrics)
}
