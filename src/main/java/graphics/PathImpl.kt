package graphics

import android.graphics.Path
import android.graphics.RectF
import geometry.RoundedBox

/** A drawable outline over android.graphics.Path. */
class PathImpl(val path: Path = Path()) {
    fun reset() = path.reset()

    /** Sets this path to [a] combined with [b]; [op] indexes Path.Op (0 = difference). */
    fun combine(a: PathImpl, b: PathImpl, op: Int) = path.op(a.path, b.path, Path.Op.entries[op])

    companion object {
        fun addRoundedBox(target: PathImpl, box: RoundedBox) {
            val radii = listOf(box.firstCorner, box.secondCorner, box.thirdCorner, box.fourthCorner)
                .flatMap { listOf(it.x, it.y) }.toFloatArray()
            target.path.addRoundRect(RectF(box.left, box.top, box.right, box.bottom), radii, Path.Direction.CW)
        }
    }
}

object Paths {
    fun create() = PathImpl()
}
