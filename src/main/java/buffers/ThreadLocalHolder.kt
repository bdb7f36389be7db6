package buffers

import thread.locals.ThreadLocalDefaults

object ThreadLocalHolder {
    /** A 16 KiB heap buffer per thread. */
    @JvmField
    val BUFFER = ThreadLocalDefaults(7)
}
