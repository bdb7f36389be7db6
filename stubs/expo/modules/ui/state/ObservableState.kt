// Stand-in for Expo UI's observable state: it keeps the last value set.
package expo.modules.ui.state

class ObservableState {
    var value: Any? = null

    fun q(value: Any?) {
        this.value = value
    }
}
