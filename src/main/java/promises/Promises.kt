package promises

import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.jni.PromiseImpl

/** Rejects with the error's code and message, the error as the cause. */
fun PromiseImpl.rejectWith(e: CodedException) = reject(e.code, e.message, e)
