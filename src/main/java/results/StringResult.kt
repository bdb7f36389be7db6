package results

/** The String a suspending function returned without suspending. */
class StringResult(val value: String)
