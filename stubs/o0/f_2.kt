// Stand-in for an obfuscated Compose state factory: u wraps a value in a new mutable holder.
package o0

import java.util.concurrent.atomic.AtomicReference

object f_2 {
    @JvmStatic
    fun u(value: Any?): Any = AtomicReference(value)
}
