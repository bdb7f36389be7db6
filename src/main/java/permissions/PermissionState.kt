package permissions

/** Whether a picker has run once (null before). */
class PermissionState {
    @JvmField var initialized: Boolean? = null
}
