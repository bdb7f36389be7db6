package canvas

import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import graphics.BrushSpec
import graphics.PathImpl

/** Draws onto a Canvas. */
class DrawingScope(val canvas: Canvas) {
    companion object {
        /**
         * Bit n of [defaults] set means parameter n (path = 0) takes its default: alpha 1, fill,
         * no colour filter, blend mode 3 (source over). [blendMode] indexes android's BlendMode.
         */
        fun drawPath(
            scope: DrawingScope,
            path: PathImpl,
            brush: BrushSpec,
            alpha: Float,
            style: Paint.Style?,
            colorFilter: ColorFilter?,
            blendMode: Int,
            defaults: Int,
        ) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = brush.color
            paint.alpha = (paint.alpha * (if (defaults and 4 != 0) 1f else alpha)).toInt()
            paint.style = (if (defaults and 8 != 0) null else style) ?: Paint.Style.FILL
            paint.colorFilter = if (defaults and 16 != 0) null else colorFilter
            paint.blendMode = BlendMode.entries[if (defaults and 32 != 0) BlendMode.SRC_OVER.ordinal else blendMode]
            scope.canvas.drawPath(path.path, paint)
        }
    }
}
