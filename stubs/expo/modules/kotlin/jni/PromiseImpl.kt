// Stands in for Expo's JNI promise: records how it was settled.
package expo.modules.kotlin.jni

class PromiseImpl {
    var wasSettled = false
        private set
    var value: Any? = null
        private set
    var code: String? = null
        private set
    var cause: Throwable? = null
        private set

    fun resolve(value: Any?) {
        wasSettled = true
        this.value = value
    }

    fun reject(code: String, message: String?, cause: Throwable?) {
        wasSettled = true
        this.code = code
        this.cause = cause
    }
}
