// Stand-in for React Native's PermissionAwareActivity: the activity that requests permissions.
package com.facebook.react.modules.core

interface PermissionAwareActivity {
    fun shouldShowRequestPermissionRationale(permission: String): Boolean
}
