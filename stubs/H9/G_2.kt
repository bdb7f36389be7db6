// Stand-in for an obfuscated screens-library fragment; Z() is its screen.
package H9

class G_2(state: p_2?) {
    private val screen = Screen(state)

    fun Z() = screen

    class Screen(val activityState: p_2?)
}
