// Stand-in for the UI toolkit's modifier node element: creates its node, then updates it in place.
package f1

import E0.r_2

abstract class Y_2 {
    abstract fun a(): r_2

    abstract fun b(node: r_2)
}
