package security

/** An operation refused for want of [permission]. */
class PermissionException(@JvmField val permission: String, cause: Throwable) : RuntimeException("Missing permission $permission", cause)
