// Stand-in for an obfuscated vendor (Compose) text field value.
package v1

class y_2(val mask: Int, val selection: Long, val composition: Any?) {
    var text: q1.g_2? = null

    constructor(text: q1.g_2, selection: Long, composition: Any?) : this(0, selection, composition) {
        this.text = text
    }

    companion object {
        /** Its saver: p restores a value from its saved [text, range] (ViewCallback(2)). */
        @JvmField val d = q1.Saver(app.ui.callbacks.ViewCallback(2))
    }
}
