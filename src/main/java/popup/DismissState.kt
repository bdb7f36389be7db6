package popup

/**
 * Three dismissal states; PopupController.update moves a hidden SHOWN popup to DISMISSING.
 */
enum class DismissState { SHOWN, DISMISSING, DISMISSED }
