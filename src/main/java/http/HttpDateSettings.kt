package http

import java.util.TimeZone

object HttpDateSettings {
    /** HTTP dates are always in GMT. */
    @JvmField
    val TIME_ZONE: TimeZone = TimeZone.getTimeZone("GMT")
}
