package errors

/** An app error with a [code] the JavaScript side can tell apart. */
open class CodedError(val code: String, message: String?, cause: Throwable? = null) : Exception(message, cause)
