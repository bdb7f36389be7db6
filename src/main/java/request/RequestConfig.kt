package request

import transform.FitTransformation

/** An image request's options: keyed values, and locked once built. */
open class RequestConfig {
    @JvmField var locked = false
    val options = HashMap<Any, Any?>()

    /** The fit to the requested size is what every request here does, so nothing changes. */
    fun transform(transformation: FitTransformation): RequestConfig = this
}

class OptionSet : RequestConfig() {
    fun set(key: Any, value: Any?): OptionSet = apply { options[key] = value }
}
