package moduleapi

/** A module failure identified by [code]. */
class ModuleException(val code: Int) : RuntimeException("Module error $code")
