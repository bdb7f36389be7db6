// Stands in for Expo's UnexpectedException: any other throwable, under one code.
package expo.modules.kotlin.exception

class UnexpectedException(cause: Throwable) : CodedException("ERR_UNEXPECTED", cause.message, cause)
