/*
 * Maps the outcome of a runtime permission request onto one of three status values resolved on a
 * React Native promise. invoke expects the grant results first and the requesting activity second,
 * and examines only the first grant result.
 */
package app.permissions

import android.content.pm.PackageManager
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.permissions.PermissionsModule

/**
 * Resolves [promise] with the state of [permission] once the permission request
 * has returned: granted, denied, or denied without asking again.
 */
class PermissionRequestCallback(
        val promise: Promise,
        val module: PermissionsModule,
        val permission: String) : Callback {
    override fun invoke(vararg args: Any?) {
        val grantResults: IntArray = args[0] as IntArray
        when {
            grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED -> {
                promise.resolve(module.GRANTED)
            }
            else -> {
                val activity = args[1] as PermissionAwareActivity
                // An empty result array also reaches this branch. A true rationale flag means the
                // user can still be asked, so the denial is not treated as permanent.
                if (activity.shouldShowRequestPermissionRationale(permission)) {
                    promise.resolve(module.DENIED)
                } else {
                    promise.resolve(module.NEVER_ASK_AGAIN)
                }
            }
        }
    }
}
