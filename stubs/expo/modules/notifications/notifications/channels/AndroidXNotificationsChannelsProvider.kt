// Stand-in for expo-notifications' AndroidXNotificationsChannelsProvider: its shared instance.
package expo.modules.notifications.notifications.channels

class AndroidXNotificationsChannelsProvider {
    companion object {
        private val instance = AndroidXNotificationsChannelsProvider()

        @JvmStatic
        fun a(): Any? = instance
    }
}
