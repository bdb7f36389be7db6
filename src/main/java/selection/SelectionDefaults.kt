/*
 * A shared vector with NaN in both components; NaN is never finite and never equals itself.
 */
package selection

import animation.Vector2

object SelectionDefaults {
    val unspecifiedVector = Vector2(Float.NaN, Float.NaN)
}
