// Stand-in for React Native's PermissionsModule: only the result values JavaScript receives.
package com.facebook.react.modules.permissions

open class PermissionsModule {
    val GRANTED = "granted"
    val DENIED = "denied"
    val NEVER_ASK_AGAIN = "never_ask_again"
}
