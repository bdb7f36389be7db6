package errors

/** Thrown by a suspended function's body when it resumes. */
class SuspendException(message: String? = null) : RuntimeException(message)
