package request

import transform.FitTransformation

/** An image request's options: its transformation and keyed values; locked once built. */
open class RequestConfig {
    @JvmField var locked = false
    var transformation: FitTransformation? = null
    val options = HashMap<Any, Any?>()

    fun transform(transformation: FitTransformation): RequestConfig = apply { this.transformation = transformation }
}

class OptionSet : RequestConfig() {
    fun set(key: Any, value: Any?): OptionSet = apply { options[key] = value }
}
