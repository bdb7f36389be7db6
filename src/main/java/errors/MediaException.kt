package errors

/** A media library failure with its error code. */
class MediaException(message: String, @JvmField val code: Int) : RuntimeException(message)
