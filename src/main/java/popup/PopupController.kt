package popup

class PopupController(val onDismissRequest: () -> Unit) {
    var state = DismissState.SHOWN
        private set
    var visible = true

    /** Applies [visible]: a hidden popup starts dismissing. */
    fun update() {
        if (!visible && state == DismissState.SHOWN) state = DismissState.DISMISSING
    }
}
