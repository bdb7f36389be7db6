package exceptions

import expo.modules.kotlin.exception.CodedException

/** A module function's failure: keeps the cause's code and names the function and its module. */
class FunctionCallFailure(functionName: String, moduleName: String, cause: CodedException) :
    CodedException(cause.code, "$moduleName.$functionName failed: ${cause.message}", cause)
