/*
 * Checks that PermissionRequestCallback turns a one-permission grant array into one of the
 * module's result constants and resolves the promise with it. The helper pairs a recording promise
 * with a fake activity that shows a rationale only when asked about the camera permission and the
 * flag is set.
 */
package app.permissions

import android.Manifest
import android.content.pm.PackageManager
import com.facebook.react.bridge.Promise
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.permissions.PermissionsModule
import org.junit.Assert.assertEquals
import org.junit.Test

class PermissionRequestCallbackTest {
    private val module = PermissionsModule()

    /**
     * Returns null when the callback never calls resolve, because the captured value starts as
     * null.
     */
    private fun result(grants: IntArray, rationale: Boolean): Any? {
        var resolved: Any? = null
        val promise = object : Promise {
            override fun resolve(value: Any?) { resolved = value }
        }
        val activity = object : PermissionAwareActivity {
            override fun shouldShowRequestPermissionRationale(permission: String) =
                rationale && permission == Manifest.permission.CAMERA
        }
        PermissionRequestCallback(promise, module, Manifest.permission.CAMERA).invoke(grants, activity)
        return resolved
    }

    @Test
    fun resolvesPermissionResult() {
        assertEquals(module.GRANTED, result(intArrayOf(PackageManager.PERMISSION_GRANTED), false))
        // A denial is split only by the rationale answer: with a rationale it is DENIED, and
        // without one it becomes NEVER_ASK_AGAIN.
        assertEquals(module.DENIED, result(intArrayOf(PackageManager.PERMISSION_DENIED), true))
        assertEquals(module.NEVER_ASK_AGAIN, result(intArrayOf(PackageManager.PERMISSION_DENIED), false))
        // An empty result, as from a cancelled request, is a refusal.
        assertEquals(module.DENIED, result(intArrayOf(), true))
    }
}
